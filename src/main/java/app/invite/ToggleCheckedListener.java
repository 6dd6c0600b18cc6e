/*
 * Flips the invite screen's selectCheckBox on each click: it reads the box's current state from
 * the activity's binding and sets the opposite. A click on any view with this listener therefore
 * acts like tapping the box.
 */
package app.invite;

import android.view.View;

import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleCheckedListener implements View.OnClickListener {
    public final InviteActivity activity;

    public ToggleCheckedListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    public final void onClick(View view) {
        InviteActivity inviteActivity = this.activity;
        int i = InviteActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        inviteActivity.getBinding().selectCheckBox.setChecked(!inviteActivity.getBinding().selectCheckBox.isChecked());
    }
}
