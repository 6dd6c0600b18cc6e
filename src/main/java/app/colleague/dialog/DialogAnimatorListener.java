package app.colleague.dialog;

import android.animation.Animator;

/**
 * Listens to a dialog's entrance animation and does nothing on any of its events.
 */
public final class DialogAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
