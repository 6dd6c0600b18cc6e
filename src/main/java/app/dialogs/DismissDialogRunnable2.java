/*
 * Runnable that cancels its dialog when run; any Throwable from cancel is caught and wrapped as a
 * Kotlin failure, so it does not propagate.
 */
package app.dialogs;

import android.app.Dialog;

import kotlin.ResultKt;

public final class DismissDialogRunnable2 implements Runnable {
    public final Dialog dialog;

    @Override
    public final void run() {
        Dialog dialog = this.dialog;
        try {
            dialog.cancel();
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
    }

    public DismissDialogRunnable2(Dialog dialog) {
        this.dialog = dialog;
    }
}
