/*
 * Click handler that cancels the dialog first and then reports action 0 to the callback if one was
 * given, the reverse order of CallbackDismissListener.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.emergency.tasks.events.ActionListener;

public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActionListener callback;

    public CancelDialogListener(Dialog dialog, ActionListener actionListener2) {
        this.dialog = dialog;
        this.callback = actionListener2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
        ActionListener callback = this.callback;
        if (callback != null) {
            callback.onAction(0, null);
        }
    }
}
