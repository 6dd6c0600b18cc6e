/*
 * Completion callback that takes a Long, hides the progress overlay, returns RESULT_OK (-1) with
 * the boolean extra "delete" set to true, and closes the activity.
 */
package app.invite;

import android.content.Intent;

import hu.peltafen.tablogworker.view.invite.InviteActivity;

public final class DeleteResultAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Long, kotlin.Unit> {
    public final InviteActivity activity;

    public DeleteResultAction(InviteActivity inviteActivity) {
        super(1);
        this.activity = inviteActivity;
    }

    @Override
    public kotlin.Unit invoke(Long obj) {
        ((Number) obj).longValue();
        this.activity.hideProgressOverlay();
        Intent intent = new Intent();
        // Only this flag goes back in the result; the Long argument is unboxed and otherwise
        // discarded.
        intent.putExtra("delete", true);
        this.activity.setResult(-1, intent);
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
