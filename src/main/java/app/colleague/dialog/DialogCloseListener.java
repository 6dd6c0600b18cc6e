/*
 * Closes a dialog once its closing animation ends and then hands an optional payload to a
 * callback. Only the end event does anything; start, cancel and repeat are ignored, so a cancelled
 * animation leaves the dialog open.
 */
package app.colleague.dialog;

import android.animation.Animator;
import android.app.Dialog;

import app.emergency.tasks.events.ActionListener;

public final class DialogCloseListener implements Animator.AnimatorListener {
    public final Dialog dialog;
    public final ActionListener dismissCallback;
    public final Object payload;
    public final Object extra;

    public DialogCloseListener(Dialog dialog, ActionListener dismissCallback,
                               Object payload, Object extra
    ) {
        this.dialog = dialog;
        this.dismissCallback = dismissCallback;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The dialog is cancelled before the callback runs, so the callback sees it already
        // closed; with no callback, only the cancel happens.
        dialog.cancel();
        if (dismissCallback != null) {
            dismissCallback.onAction(payload, extra);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
