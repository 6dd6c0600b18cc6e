/*
 * Removes one colleague row from the invite screen when its remove control is clicked. Each row
 * gets its own listener that holds the activity, the row's binding and the colleague the row
 * shows, so a click affects only that row.
 */
package app.invite;

import android.view.View;

import app.databinding.AbstractProfileBinding;

import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveColleagueListener implements View.OnClickListener {
    public final InviteActivity activity;
    public final AbstractProfileBinding binding;
    public final Colleague colleague;

    public RemoveColleagueListener(InviteActivity inviteActivity, AbstractProfileBinding abstractProfileBinding, Colleague colleague) {
        this.activity = inviteActivity;
        this.binding = abstractProfileBinding;
        this.colleague = colleague;
    }

    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        AbstractProfileBinding abstractProfileBinding = this.binding;
        Colleague colleague = this.colleague;
        int i = InviteActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        Intrinsics.checkNotNullParameter(colleague, "$colleague");
        // The row's root view leaves profileContainer and the colleague leaves the view model's
        // colleagues, which keeps the screen in step with the list that the send and update paths
        // read.
        inviteActivity.getBinding().profileContainer.removeView(abstractProfileBinding.getRoot());
        inviteActivity.getViewModel().colleagues.remove(colleague);
    }
}
