package app.invite;

import android.view.View;

import g.c.f.q.a.g_2;

import hu.peltafen.tablogworker.view.invite.InviteActivity;

import k.r.b.Intrinsics;

public final class SetDateListener implements View.OnClickListener {
    public final InviteActivity activity;

    public SetDateListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        int i = InviteActivity.DEFAULT_ID;
        Intrinsics.e(inviteActivity, "this$0");
        // Only forwards SET_DATE through g_2.u0 with the activity as receiver; no date picker is
        // opened here.
        g_2.u0(inviteActivity, InviteViewModel.InviteEvent.SET_DATE, null, 2, null);
    }
}
