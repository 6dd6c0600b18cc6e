/*
 * Finishes the 0-to-1 fade-in of a work log row's main group: on end the alpha is pinned at 1 and
 * the visibility flag at VISIBLE, whatever frame the animator stopped on.
 */
package app.view.worklog;

import android.animation.Animator;
import android.view.View;

public final class AlphaShowEndListener implements Animator.AnimatorListener {
    public final WorkLogAdapter.WorkLogViewHolder holder;

    @Override
    public void onAnimationEnd(Animator animator) {
        // Also reached after a cancel, because Android calls onAnimationEnd after
        // onAnimationCancel, so a cut-short fade still ends fully shown.
        holder.binding.setAlpha(1.0F);
        holder.binding.setAlphaHide(View.VISIBLE);
        holder.binding.invalidateAll();
    }

    public AlphaShowEndListener(WorkLogAdapter.WorkLogViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
