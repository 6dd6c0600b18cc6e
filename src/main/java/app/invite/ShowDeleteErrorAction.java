/*
 * Shows an options dialog built from the calendar-delete error strings. Its buttons go to a
 * DeleteConfirmListener for the same activity and event id, so a positive press retries with that
 * id and a negative press backs out.
 */
package app.invite;

import app.dialogs.CommonDialogFactory;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.invite.InviteActivity;

public final class ShowDeleteErrorAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final InviteActivity activity;
    public final long eventId;

    public ShowDeleteErrorAction(InviteActivity inviteActivity, long j) {
        super(0);
        this.activity = inviteActivity;
        this.eventId = j;
    }

    @Override
    public final kotlin.Unit invoke() {
        CommonDialogFactory commonDialogFactory = CommonDialogFactory.INSTANCE;
        InviteActivity inviteActivity = this.activity;
        commonDialogFactory.createOptionsDialog(inviteActivity, inviteActivity.getString(R.string.calendar_delete_error_title), this.activity.getString(R.string.calendar_delete_error_description), this.activity.getString(R.string.calendar_delete_error_positive), this.activity.getResources().getString(R.string.calendar_delete_error_negative), new DeleteConfirmListener(this.activity, this.eventId)).show();
        // The overlay is hidden after show(), so the dialog, not the overlay, waits for the user.
        // DeleteConfirmListener turns the overlay back on if the user retries.
        this.activity.hideProgressOverlay();
        return kotlin.Unit.INSTANCE;
    }
}
