/*
 * Runnable that cancels a dialog when it runs, suitable for posting to a handler. Any Throwable
 * thrown by cancel is caught inside run and never reaches the caller.
 */
package app.dialogs;

import android.app.Dialog;

public final class DialogCancelRunnable implements Runnable {
    public final Dialog dialog;

    public DialogCancelRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            dialog.cancel();
        } catch (Throwable e) {
            // The failure is wrapped and discarded
            kotlin.ResultKt.createFailure(e);
        }
    }
}
