package app.invite;

import android.content.Intent;

import hu.peltafen.tablogworker.model.data.Meeting;
import hu.peltafen.tablogworker.view.invite.InviteActivity;

public final class MeetingResultAction extends k.r.b.i_2 implements k.r.a.l_2 {
    public final Meeting meeting;
    public final InviteActivity activity;

    public MeetingResultAction(InviteActivity inviteActivity, Meeting meeting) {
        super(1);
        this.activity = inviteActivity;
        this.meeting = meeting;
    }

    @Override
    public Object o(Object obj) {
        ((Number) obj).longValue();
        this.activity.hideProgressOverlay();
        Intent intent = new Intent();
        intent.putExtra("meeting", this.meeting);
        // RESULT_OK (-1) carries the meeting under "meeting". finish() right after this hands it
        // back to the screen that started this one.
        this.activity.setResult(-1, intent);
        this.activity.finish();
        return k.l_2.a;
    }
}
