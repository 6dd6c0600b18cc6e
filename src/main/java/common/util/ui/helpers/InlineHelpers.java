package common.util.ui.helpers;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

/**
 * Helpers of the dialogs' status texts and close animations.
 */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static void setTextFromResource(Activity activity, int resId, TextView textView) {
        Helpers.setText(activity, resId, textView);
    }

    public static StringBuilder builderOf(String first, String second) {
        return Helpers.newBuilder(first, second);
    }

    /**
     * Gives the slide its duration and returns the fade and the slide to be played together.
     */
    public static Animator[] combineWithDuration(ObjectAnimator slide, long duration, ObjectAnimator fade, ObjectAnimator slide2) {
        slide.setDuration(duration);
        return new Animator[]{fade, slide2};
    }

    public static AnimatorSet prepareAnimatorSet(Animator[] animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }
}
