/*
 * Animator listener that completes showing a row's secondary section. At the end of the fade it
 * sets the secondary alpha to 1, keeps the section visible and executes pending bindings at once.
 * The remaining callbacks only null-check their argument.
 */
package app.view.worklog;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShowSecondaryAnimatorListener implements Animator.AnimatorListener {

    public final WorkLogAdapter.WorkLogViewHolder holder;

    public ShowSecondaryAnimatorListener(WorkLogAdapter.WorkLogViewHolder workLogViewHolder) {
        this.holder = workLogViewHolder;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Writing the final alpha explicitly leaves the section fully opaque even when the last
        // frame stopped short of 1 or the fade was cancelled.
        this.holder.binding.setSecondaryAlpha(1.0f);
        this.holder.binding.setSecondaryVisibility(View.VISIBLE);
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
