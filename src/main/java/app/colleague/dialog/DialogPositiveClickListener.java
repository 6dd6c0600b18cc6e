/*
 * Handles the positive button of a confirmation dialog with the same exit animation as the other
 * buttons. The overlay fades from 1 to 0 alpha and the sub-container slides down, both over 350
 * ms. When the set ends, the close listener receives POSITIVE together with the caller's
 * ActionListener.
 */
package app.colleague.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.emergency.tasks.events.ActionListener;
import app.databinding.ConfirmDialogBinding;
import app.dialogs.CommonDialogFactory.ButtonType;
import common.util.ui.helpers.InlineHelpers;

public final class DialogPositiveClickListener implements View.OnClickListener {
  /**
   * callback is stored as given and passed unchanged to DialogCloseListener once the animation
   * finishes.
   */
  public DialogPositiveClickListener(Dialog dialog, ConfirmDialogBinding binding, ActionListener callback) { super();
    this. dialog = dialog;
    this. binding = binding;
    this. callback = callback;
}
  @Override
  public final void onClick(View view) {
    ImageView overlay = binding.dialogOverlay;
    ConstraintLayout container = binding.subContainer;
    ButtonType action = ButtonType.POSITIVE;
    ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(overlay, "alpha", new float[]{1.0F, 0.0F});
    fadeAnimator.setDuration(350L);
    // Only an end value is given, so the slide starts at the container's current offset.
    ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(container, "translationY", new float[]{10000.0F});
    AnimatorSet set = InlineHelpers.prepareAnimatorSet(InlineHelpers.combineWithDuration(slideAnimator, 350L, fadeAnimator, slideAnimator));
    set.addListener(new DialogCloseListener(dialog, callback, action, null));
    set.start();
}
  public final Dialog dialog;
  public final ConfirmDialogBinding binding;
  public final ActionListener callback; }
