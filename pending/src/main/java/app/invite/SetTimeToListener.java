package app.invite;

import android.view.View;

import g.c.f.q.a.g_2;

import hu.peltafen.tablogworker.view.invite.InviteActivity;

import k.r.b.Intrinsics;

public final class SetTimeToListener implements View.OnClickListener {
    public final InviteActivity activity;

    public SetTimeToListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        int i = InviteActivity.DEFAULT_ID;
        Intrinsics.e(inviteActivity, "this$0");
        // Only forwards SET_TIME_TO through g_2.u0 with the activity as receiver; no picker is
        // opened here.
        g_2.u0(inviteActivity, InviteViewModel.InviteEvent.SET_TIME_TO, null, 2, null);
    }
}
