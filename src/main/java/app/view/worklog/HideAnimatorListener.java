/*
 * Animator listener for the end of an overlay fade-out. It pins the row's group alpha at 0, sets
 * the group gone so it no longer takes space, and applies the binding immediately. Start, repeat
 * and cancel only null-check their argument.
 */
package app.view.worklog;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HideAnimatorListener implements Animator.AnimatorListener {

    public final WorkLogAdapter.WorkLogViewHolder holder;

    public HideAnimatorListener(WorkLogAdapter.WorkLogViewHolder workLogViewHolder) {
        this.holder = workLogViewHolder;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A cancelled animator also calls onAnimationEnd, so an interrupted fade still leaves the
        // group hidden.
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.holder.binding.setGroupAlpha(0.0f);
        this.holder.binding.setGroupVisibility(View.GONE);
        this.holder.binding.executePendingBindings();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
