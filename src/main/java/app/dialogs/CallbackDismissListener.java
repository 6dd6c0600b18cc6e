/*
 * Click handler that first reports action 0 to an optional callback and only then cancels the
 * dialog; with a null callback it just cancels.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.emergency.tasks.events.ActionListener;

public final class CallbackDismissListener implements View.OnClickListener {
    public final ActionListener callback;
    public final Dialog dialog;

    public CallbackDismissListener(ActionListener actionListener, Dialog dialog2) {
        this.callback = actionListener;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        ActionListener callback = this.callback;
        if (callback != null) {
            callback.onAction(0, null);
        }
        this.dialog.cancel();
    }
}
