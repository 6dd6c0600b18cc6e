package app.invite;

import android.view.View;

import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackListener implements View.OnClickListener {
    public final InviteActivity activity;

    public BackListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        int i = InviteActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        // Only forwards BACK through onAction with the activity as receiver; the activity is not
        // finished here.
        inviteActivity.onAction(InviteViewModel.InviteEvent.BACK, null);
    }
}
