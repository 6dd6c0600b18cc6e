/*
 * Declares a dialog binding that keeps its back button, root layout and Lottie animation view as
 * public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class InfoDialogBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block; InfoDialogBindingImpl also passes 0 to the base constructor
     * and watches no observable fields.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final AppCompatTextView backButton;
    public final ConstraintLayout dialogBackground;
    public final LottieAnimationView animationView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public InfoDialogBinding(Object obj, View view, int i, AppCompatTextView backAction, ConstraintLayout rootLayout, AppCompatTextView descriptionText, AppCompatImageView backgroundImage, LottieAnimationView lottieAnimationView, AppCompatTextView titleText) {
        super(obj, view, i);
        this.backButton = backAction;
        // The rootLayout argument becomes dialogBackground, so this field refers to the layout
        // passed in that position.
        this.dialogBackground = rootLayout;
        this.animationView = lottieAnimationView;
    }
}
