package app.dialogs;

import android.app.Dialog;

import kotlin.ResultKt;

public final class DismissDialogRunnable implements Runnable {
    public final Dialog dialog;

    public DismissDialogRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Any throwable from cancel goes to ResultKt.createFailure, so it does not escape the posted runnable.
        try {
            this.dialog.cancel();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
