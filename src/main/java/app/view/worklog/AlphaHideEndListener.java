/*
 * Finishes the 1-to-0 fade of a work log row's main group that WorkLogAdapter runs: when the
 * animator ends, the group's alpha is pinned at 0 and its visibility flag at GONE.
 */
package app.view.worklog;

import android.animation.Animator;
import android.view.View;

public final class AlphaHideEndListener implements Animator.AnimatorListener {
    public final WorkLogAdapter.WorkLogViewHolder holder;

    @Override
    public void onAnimationEnd(Animator animator) {
        // A cancelled animator also lands here, because Android calls onAnimationEnd after
        // onAnimationCancel.
        holder.binding.setAlpha(0.0F);
        holder.binding.setAlphaHide(View.GONE);
        holder.binding.invalidateAll();
    }

    public AlphaHideEndListener(WorkLogAdapter.WorkLogViewHolder holder) {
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
