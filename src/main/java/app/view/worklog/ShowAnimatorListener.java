/*
 * Animator listener used when an overlay group fades in. When the fade ends, it fixes the group's
 * alpha at 1, keeps the group visible and applies the binding immediately. Start, repeat and
 * cancel only null-check the animator.
 */
package app.view.worklog;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAnimatorListener implements Animator.AnimatorListener {

    public final WorkLogAdapter.WorkLogViewHolder holder;

    public ShowAnimatorListener(WorkLogAdapter.WorkLogViewHolder workLogViewHolder) {
        this.holder = workLogViewHolder;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // A cancelled fade-in also reaches onAnimationEnd, so the group is still left fully opaque
        // and visible.
        this.holder.binding.setGroupAlpha(1.0f);
        this.holder.binding.setGroupVisibility(View.VISIBLE);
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
