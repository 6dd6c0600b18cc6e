/*
 * Cancels the dialog on click and, if a callback exists, reports the NEGATIVE button type with a
 * null value. This lets the receiver tell a decline apart from other closes.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.emergency.tasks.events.ActionListener;

public final class NegativeCallbackClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActionListener callback;

    public NegativeCallbackClickListener(Dialog dialog, ActionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        if (callback != null) {
            callback.onAction(CommonDialogFactory.ButtonType.NEGATIVE, null);
        }
    }
}
