/*
 * Completion callback that takes a Long, hides the progress overlay, returns RESULT_OK (-1) with
 * the stored meeting under the "meeting" extra, and closes the activity.
 */
package app.invite;

import android.content.Intent;

import hu.peltafen.tablogworker.model.data.Meeting;
import hu.peltafen.tablogworker.view.invite.InviteActivity;

public final class MeetingResultAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Long, kotlin.Unit> {
    public final Meeting meeting;
    public final InviteActivity activity;

    public MeetingResultAction(InviteActivity inviteActivity, Meeting meeting) {
        super(1);
        this.activity = inviteActivity;
        this.meeting = meeting;
    }

    @Override
    public kotlin.Unit invoke(Long obj) {
        ((Number) obj).longValue();
        this.activity.hideProgressOverlay();
        Intent intent = new Intent();
        // The meeting captured at construction is what goes back. Nothing is taken from the Long
        // argument, which is unboxed and dropped.
        intent.putExtra("meeting", this.meeting);
        this.activity.setResult(-1, intent);
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
