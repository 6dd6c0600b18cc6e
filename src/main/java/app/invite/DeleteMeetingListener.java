package app.invite;

import android.view.View;

import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteMeetingListener implements View.OnClickListener {
    public final InviteActivity activity;

    public DeleteMeetingListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    /**
     * Only forwards DELETE_MEETING through onAction with the activity as receiver; nothing is
     * deleted in this listener.
     */
    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        int i = InviteActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        inviteActivity.onAction(InviteViewModel.InviteEvent.DELETE_MEETING, null);
    }
}
