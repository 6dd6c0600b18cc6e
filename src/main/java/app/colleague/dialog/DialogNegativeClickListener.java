/*
 * Handles the negative button of the colleague dialog by playing the exit animation and then
 * closing. The overlay fades from full to zero alpha while the sub-container slides down, each
 * over 350 ms. The attached DialogCloseListener receives NEGATIVE and no callback.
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

public final class DialogNegativeClickListener implements View.OnClickListener {
  public DialogNegativeClickListener(Dialog dialog, ColleagueItemBinding binding) { super();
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
    // Starting from the current offset, the container moves 10000 pixels down so it leaves the
    // visible area.
    ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(container, "translationY", new float[]{10000.0F});
    AnimatorSet set = InlineHelpers.prepareAnimatorSet(InlineHelpers.combineWithDuration(slideAnimator, 350L, fadeAnimator, slideAnimator));
    set.addListener(new DialogCloseListener(dialog, null, action, null));
    set.start();
}
  public final Dialog dialog;
  public final ColleagueItemBinding binding; }
