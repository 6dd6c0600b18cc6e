/*
 * Animator listener attached by the save handler to its fade-out. When the fade ends, it sets the
 * row's secondary alpha to 0, hides the section with GONE and executes pending bindings. Start,
 * repeat and cancel do nothing beyond null checks.
 */
package app.view.worklog;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HideTertiaryAnimatorListener implements Animator.AnimatorListener {

    public final WorkLogAdapter.WorkLogViewHolder holder;

    public HideTertiaryAnimatorListener(WorkLogAdapter.WorkLogViewHolder workLogViewHolder) {
        this.holder = workLogViewHolder;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Because a cancel is followed by an end callback, the secondary section ends up gone even
        // if the save fade is interrupted.
        this.holder.binding.setSecondaryAlpha(0.0f);
        this.holder.binding.setSecondaryVisibility(View.GONE);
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
