/*
 * Handles the buttons of an options dialog about a meeting. The positive button shows the progress
 * overlay and calls saveMeetingToCalendar with the stored meeting. The negative button hides the
 * overlay and triggers a back press.
 */
package app.invite;

import app.emergency.tasks.events.ActionListener;
import app.dialogs.CommonDialogFactory;

import hu.peltafen.tablogworker.model.data.Meeting;
import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateConfirmListener implements ActionListener {
    public final InviteActivity activity;
    public final Meeting meeting;

    public UpdateConfirmListener(InviteActivity inviteActivity, Meeting meeting) {
        this.activity = inviteActivity;
        this.meeting = meeting;
    }

    @Override
    public void onAction(Object obj, Object obj2) {
        // A null action throws here. Button types other than positive and negative have no effect,
        // and the second argument is never read.
        Intrinsics.checkNotNullParameter(obj, "action");
        if (obj == CommonDialogFactory.ButtonType.POSITIVE) {
            this.activity.showProgressOverlay();
            this.activity.saveMeetingToCalendar(this.meeting);
        } else if (obj == CommonDialogFactory.ButtonType.NEGATIVE) {
            this.activity.hideProgressOverlay();
            this.activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
