/*
 * Removes one guest row from the invite screen when its remove control is clicked. Each row gets
 * its own listener that holds the activity, the row's binding and the guest the row shows, so a
 * click affects only that row.
 */
package app.invite;

import android.view.View;

import app.databinding.AbstractProfileBinding;

import hu.peltafen.tablogworker.model.data.InviteGuest;
import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveGuestListener implements View.OnClickListener {
    public final InviteActivity activity;
    public final AbstractProfileBinding binding;
    public final InviteGuest guest;

    public RemoveGuestListener(InviteActivity inviteActivity, AbstractProfileBinding abstractProfileBinding, InviteGuest inviteGuest) {
        this.activity = inviteActivity;
        this.binding = abstractProfileBinding;
        this.guest = inviteGuest;
    }

    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        AbstractProfileBinding abstractProfileBinding = this.binding;
        InviteGuest inviteGuest = this.guest;
        int i = InviteActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        Intrinsics.checkNotNullParameter(inviteGuest, "$guest");
        // The row's root view leaves profileContainer and the guest leaves the view model's
        // guests, which keeps the screen in step with the list sent under invitees by the send and
        // update paths.
        inviteActivity.getBinding().profileContainer.removeView(abstractProfileBinding.getRoot());
        inviteActivity.getViewModel().guests.remove(inviteGuest);
    }
}
