package app.invite;

import android.view.View;

import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SetTimeToListener implements View.OnClickListener {
    public final InviteActivity activity;

    public SetTimeToListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        int i = InviteActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        // Only forwards SET_TIME_TO through onAction with the activity as receiver; no picker is
        // opened here.
        inviteActivity.onAction(InviteViewModel.InviteEvent.SET_TIME_TO, null);
    }
}
