/*
 * Negative-choice handler for the options dialog: it cancels the dialog, then tells the optional
 * callback NEGATIVE with no payload.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.emergency.tasks.events.ActionListener;

public final class DialogNegativeListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActionListener callback;

    @Override
    public final void onClick(View view) {
        dialog.cancel();
        // Without a callback the tap only closes the dialog.
        if (callback != null) {
            callback.onAction(CommonDialogFactory.ButtonType.NEGATIVE, null);
        }
    }

    public DialogNegativeListener(Dialog dialog, ActionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
}
