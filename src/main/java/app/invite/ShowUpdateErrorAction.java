/*
 * Shows an options dialog built from the calendar-update error strings, with an
 * UpdateErrorListener carrying the same activity, event id and meeting. A positive press retries
 * the update for that event with that meeting. A negative press finishes the activity instead of
 * going back.
 */
package app.invite;

import app.dialogs.CommonDialogFactory;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Meeting;
import hu.peltafen.tablogworker.view.invite.InviteActivity;

public final class ShowUpdateErrorAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final InviteActivity activity;
    public final long eventId;
    public final Meeting meeting;

    public ShowUpdateErrorAction(InviteActivity inviteActivity, long j, Meeting meeting) {
        super(0);
        this.activity = inviteActivity;
        this.eventId = j;
        this.meeting = meeting;
    }

    @Override
    public final kotlin.Unit invoke() {
        CommonDialogFactory commonDialogFactory = CommonDialogFactory.INSTANCE;
        InviteActivity inviteActivity = this.activity;
        // The negative label is read through getResources().getString, which returns the same text
        // as the activity's getString used for the other three strings.
        commonDialogFactory.createOptionsDialog(inviteActivity, inviteActivity.getString(R.string.calendar_update_error_title), this.activity.getString(R.string.calendar_update_error_description), this.activity.getString(R.string.calendar_update_error_positive), this.activity.getResources().getString(R.string.calendar_update_error_negative), new UpdateErrorListener(this.activity, this.eventId, this.meeting)).show();
        this.activity.hideProgressOverlay();
        return kotlin.Unit.INSTANCE;
    }
}
