package app.invite;

import android.view.View;

import g.c.f.q.a.g_2;

import hu.peltafen.tablogworker.view.invite.InviteActivity;

import k.r.b.Intrinsics;

public final class AddSiteListener implements View.OnClickListener {
    public final InviteActivity activity;

    public AddSiteListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    /**
     * Only forwards ADD_SITE through g_2.u0 with the activity as receiver; no site is added here.
     */
    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        int i = InviteActivity.DEFAULT_ID;
        Intrinsics.e(inviteActivity, "this$0");
        g_2.u0(inviteActivity, InviteViewModel.InviteEvent.ADD_SITE, null, 2, null);
    }
}
