package app.invite;

import android.view.View;

import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddSiteListener implements View.OnClickListener {
    public final InviteActivity activity;

    public AddSiteListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    /**
     * Only forwards ADD_SITE through onAction with the activity as receiver; no site is added here.
     */
    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        int i = InviteActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        inviteActivity.onAction(InviteViewModel.InviteEvent.ADD_SITE, null);
    }
}
