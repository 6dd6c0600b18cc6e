/*
 * Cancels the dialog on click and then, if a callback was supplied, reports the action with both
 * arguments null. A null callback makes the click a plain cancel.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.emergency.tasks.events.ActionListener;

public final class CloseCallbackClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActionListener callback;

    public CloseCallbackClickListener(Dialog dialog, ActionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        if (callback != null) {
            callback.onAction(null, null);
        }
    }
}
