/*
 * Cancels the held dialog on click and then calls the callback with two null arguments. The
 * callback is called without a null check, so it must be supplied.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.emergency.tasks.events.ActionListener;

public final class CancelCallbackClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActionListener callback;

    public CancelCallbackClickListener(Dialog dialog, ActionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        callback.onAction(null, null);
    }

}
