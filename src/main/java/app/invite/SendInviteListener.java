/*
 * Validates the invite form and, if every check passes, builds a request map for a new invite and
 * hands it to InviteValidateAndSend through launchTask. Values come from the view model and from
 * DbHandler's stored user and company value. Each failed check sends one ERROR event with a mapped
 * local error through the view model's callback and stops.
 */
package app.invite;

import android.view.View;

import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.view.invite.InviteActivity;

import app.db.DbHandler;
import app.errors.ErrorMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import shared.util.coroutine.scope.ext.LaunchTaskKt;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

public final class SendInviteListener implements View.OnClickListener {
    public final InviteActivity activity;

    public SendInviteListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        int i = InviteActivity.DEFAULT_ID;
        boolean z = false;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        // SEND_START goes to the activity before validation, so it is sent even when a check below
        // then fails.
        inviteActivity.onAction(InviteViewModel.InviteEvent.SEND_START, null);
        InviteViewModel viewModel = inviteActivity.getViewModel();
        Objects.requireNonNull(viewModel);
        // The user is held as Object and tested with instanceof below. Null or any non-User value
        // gives code -10020.
        Object user = DbHandler.Companion.getInstance().getUser();
        // The value from getCompanyLogo is stored as companyId, and null gives code -10019.
        Long companyId = DbHandler.Companion.getInstance().getCompanyLogo();
        Long id;
        // If the view model's company site was never set, the UninitializedPropertyAccessException
        // is caught and the id becomes null. That later gives code -10019 rather than a crash.
        try {
            id = viewModel.getCompanySite().getId();
        } catch (UninitializedPropertyAccessException e) {
            id = null;
        }
        CharSequence charSequence = viewModel.guestsText.get();
        if (charSequence == null || charSequence.length() == 0) {
            z = true;
        }
        // Only the first failing check is reported. An empty guestsText gives -10017 even when
        // colleaguesText is empty too, and a filled guestsText with an empty colleaguesText gives
        // -10018.
        if (z) {
            viewModel.callback.onAction(InviteViewModel.InviteEvent.ERROR, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10017L));
        } else if (viewModel.colleaguesText.get() == null || viewModel.colleaguesText.get().length() == 0) {
            viewModel.callback.onAction(InviteViewModel.InviteEvent.ERROR, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10018L));
        } else if ((viewModel.guests == null || viewModel.guests.isEmpty()) && (viewModel.colleagues == null || viewModel.colleagues.isEmpty())) {
            viewModel.callback.onAction(InviteViewModel.InviteEvent.ERROR, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10016L));
        } else if (!(user instanceof User)) {
            viewModel.callback.onAction(InviteViewModel.InviteEvent.ERROR, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10020L));
        } else if (companyId == null || id == null) {
            viewModel.callback.onAction(InviteViewModel.InviteEvent.ERROR, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10019L));
        } else {
            // Colleagues are sent as their ids only, while the guests list goes in as it is under
            // invitees.
            ArrayList arrayList = new ArrayList();
            Iterator<Colleague> it = viewModel.colleagues.iterator();
            while (it.hasNext()) {
                arrayList.add(Long.valueOf(it.next().getId()));
            }
            HashMap hashMap = new HashMap();
            String str = (String) viewModel.guestsText.get();
            Intrinsics.checkNotNull(str);
            Intrinsics.checkNotNullExpressionValue(str, "title.get()!!");
            // guestsText is stored under title and colleaguesText under message.
            hashMap.put("title", str);
            hashMap.put("companyId", companyId);
            hashMap.put("date", Long.valueOf(viewModel.startCalendar.getTimeInMillis()));
            hashMap.put("end", Long.valueOf(viewModel.endCalendar.getTimeInMillis()));
            hashMap.put("host", ((User) user).getId());
            hashMap.put("addressId", id);
            String str2 = (String) viewModel.colleaguesText.get();
            Intrinsics.checkNotNull(str2);
            Intrinsics.checkNotNullExpressionValue(str2, "description.get()!!");
            hashMap.put("message", str2);
            hashMap.put("colleagues", arrayList);
            hashMap.put("invitees", viewModel.guests);
            // The finished map goes to InviteValidateAndSend through launchTask with the view model.
            LaunchTaskKt.launchTask(viewModel, (scope, continuation) -> new InviteValidateAndSend(hashMap, viewModel).validateAndSend(continuation));
        }
    }
}
