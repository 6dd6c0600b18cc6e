/*
 * Shows a guest's comment in a message dialog. The owning adapter's activity is both the dialog's
 * context and the source of the title, which is the participant comment string resource.
 */
package app.meetingdetail;

import android.view.View;

import app.dialogs.CommonDialogFactory;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Guest;
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GuestCommentClickListener implements View.OnClickListener {
    public final MeetingParticipantAdapter owner;
    public final Guest guest;

    public GuestCommentClickListener(MeetingParticipantAdapter owner, Guest guest) {
        this.owner = owner;
        this.guest = guest;
    }

    @Override
    public final void onClick(View view) {
        MeetingParticipantAdapter owner = this.owner;
        Guest guest = this.guest;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(guest, "$guest");
        CommonDialogFactory factory = CommonDialogFactory.INSTANCE;
        MeetingDetailActivity activity = owner.activity;
        // The comment is read from the guest when the click happens, not when the listener is
        // built. The last argument to createMessageDialog is null.
        factory.createMessageDialog(activity, activity.getResources().getString(R.string.meetings_participant_comment), guest.getComment(), null).show();
    }
}
