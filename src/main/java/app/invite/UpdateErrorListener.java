/*
 * Handles the update error dialog's buttons. The positive button shows the progress overlay and
 * retries InviteActivity.updateCalendarEvent with the stored event id and meeting. The negative
 * button hides the overlay and finishes the activity directly.
 */
package app.invite;

import app.emergency.tasks.events.ActionListener;
import app.dialogs.CommonDialogFactory;

import hu.peltafen.tablogworker.model.data.Meeting;
import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateErrorListener implements ActionListener {
    public final InviteActivity activity;
    public final long eventId;
    public final Meeting meeting;

    public UpdateErrorListener(InviteActivity inviteActivity, long j, Meeting meeting) {
        this.activity = inviteActivity;
        this.eventId = j;
        this.meeting = meeting;
    }

    @Override
    public void onAction(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(obj, "action");
        if (obj == CommonDialogFactory.ButtonType.POSITIVE) {
            this.activity.showProgressOverlay();
            InviteActivity.updateCalendarEvent(this.activity, this.eventId, this.meeting);
        } else if (obj == CommonDialogFactory.ButtonType.NEGATIVE) {
            this.activity.hideProgressOverlay();
            // This path calls finish() rather than a back press, so nothing registered on the back
            // dispatcher runs.
            this.activity.finish();
        }
    }
}
