package app.invite;

import android.view.View;

import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SetTimeFromListener implements View.OnClickListener {
    public final InviteActivity activity;

    public SetTimeFromListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        int i = InviteActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        // Only forwards SET_TIME_FROM through onAction with the activity as receiver; no picker is
        // opened here.
        inviteActivity.onAction(InviteViewModel.InviteEvent.SET_TIME_FROM, null);
    }
}
