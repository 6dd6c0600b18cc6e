/*
 * Click listener that cancels its dialog and then, when a callback exists, reports action 0 with a
 * null payload.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.emergency.tasks.events.ActionListener;

public final class DialogCallbackCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActionListener callback;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        ActionListener actionListener = this.callback;
        // Cancel runs first, so the callback runs after the dialog has been told to close.
        dialog.cancel();
        if (actionListener != null) {
            actionListener.onAction(0, null);
        }
    }

    public DialogCallbackCancelListener(Dialog dialog, ActionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
}
