/*
 * Click handler for a dialog's positive button: it cancels the dialog, then passes
 * CommonDialogFactory.ButtonType.POSITIVE to the callback, skipping that call when the callback is
 * null.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.emergency.tasks.events.ActionListener;

public final class PositiveClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActionListener callback;

    public PositiveClickListener(Dialog dialog, ActionListener actionListener2) {
        this.dialog = dialog;
        this.callback = actionListener2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
        ActionListener callback = this.callback;
        if (callback != null) {
            callback.onAction(CommonDialogFactory.ButtonType.POSITIVE, null);
        }
    }
}
