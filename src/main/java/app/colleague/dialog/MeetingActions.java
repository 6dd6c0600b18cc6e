package app.colleague.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base of the bottom-sheet style dialogs: their entry animation.
 */
public abstract class MeetingActions {

    /**
     * The overlay fades in over 350 ms, then the panel slides back to 0 over 350 ms.
     */
    public final void showOverlay(ImageView overlay, ConstraintLayout container) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(overlay, "alpha", 0.0f, 1.0f);
        fadeIn.setDuration(350);
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(container, "translationY", 0.0f);
        slideUp.setDuration(350);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(new Animator[]{fadeIn, slideUp});
        set.start();
    }
}
