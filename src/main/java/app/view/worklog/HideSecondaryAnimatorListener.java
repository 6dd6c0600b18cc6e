/*
 * Animator listener that finishes hiding a row's secondary section. When the fade ends, it fixes
 * the secondary alpha at 0, sets the section gone and pushes the binding immediately. The other
 * callbacks only null-check the animator.
 */
package app.view.worklog;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HideSecondaryAnimatorListener implements Animator.AnimatorListener {

    public final WorkLogAdapter.WorkLogViewHolder holder;

    public HideSecondaryAnimatorListener(WorkLogAdapter.WorkLogViewHolder workLogViewHolder) {
        this.holder = workLogViewHolder;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Setting the final alpha explicitly means the section ends at exactly 0 even if the last
        // update frame stopped short of it.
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
