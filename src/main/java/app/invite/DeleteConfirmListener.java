/*
 * Handles the two buttons of an options dialog for one calendar event. The positive button shows
 * the progress overlay and calls InviteActivity.createCalendarEvent with the stored event id. The
 * negative button hides the overlay and triggers a back press.
 */
package app.invite;

import app.emergency.tasks.events.ActionListener;
import app.dialogs.CommonDialogFactory;

import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmListener implements ActionListener {
    public final InviteActivity activity;
    public final long eventId;

    public DeleteConfirmListener(InviteActivity inviteActivity, long j) {
        this.activity = inviteActivity;
        this.eventId = j;
    }

    @Override
    public void onAction(Object obj, Object obj2) {
        // A null action throws here. Any other button type is ignored, and the second argument is
        // never read.
        Intrinsics.checkNotNullParameter(obj, "action");
        if (obj == CommonDialogFactory.ButtonType.POSITIVE) {
            this.activity.showProgressOverlay();
            InviteActivity.createCalendarEvent(this.activity, this.eventId);
        } else if (obj == CommonDialogFactory.ButtonType.NEGATIVE) {
            this.activity.hideProgressOverlay();
            this.activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
