package app.invite;

import android.view.View;

import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddColleagueListener implements View.OnClickListener {
    public final InviteActivity activity;

    public AddColleagueListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        int i = InviteActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        // Only forwards ADD_COLLEAGUE through onAction with the activity as receiver; no colleague
        // is added here.
        inviteActivity.onAction(InviteViewModel.InviteEvent.ADD_COLLEAGUE, null);
    }
}
