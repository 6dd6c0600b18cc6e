/*
 * Closes the colleague dialog with an exit animation when the cancel view is clicked. The overlay
 * fades out while the sub-container slides down over 350 ms. When the animation set ends, its
 * DialogCloseListener closes the dialog and reports NEGATIVE without a callback.
 */
package app.colleague.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ColleagueItemBinding;
import app.dialogs.CommonDialogFactory.ButtonType;
import common.util.ui.helpers.InlineHelpers;

public final class DialogCancelClickListener implements View.OnClickListener {
  public DialogCancelClickListener(Dialog dialog, ColleagueItemBinding binding) { super();
    this. dialog = dialog;
    this. binding = binding;
}
  @Override
  public final void onClick(View view) {
    ImageView overlay = binding.dialogOverlay;
    ConstraintLayout container = binding.subContainer;
    ButtonType action = ButtonType.NEGATIVE;
    ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(overlay, "alpha", new float[]{1.0F, 0.0F});
    fadeAnimator.setDuration(350L);
    // A single target value makes the slide start from wherever the container currently sits and
    // end 10000 pixels lower, well out of view.
    ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(container, "translationY", new float[]{10000.0F});
    AnimatorSet set = InlineHelpers.prepareAnimatorSet(InlineHelpers.combineWithDuration(slideAnimator, 350L, fadeAnimator, slideAnimator));
    set.addListener(new DialogCloseListener(dialog, null, action, null));
    set.start();
}
  public final Dialog dialog;
  public final ColleagueItemBinding binding; }
