package app.dialogs;

import android.app.Dialog;

public final class DismissDialogRunnable implements Runnable {
    public final Dialog dialog;

    public DismissDialogRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Any throwable from cancel goes to g_2.B, so it does not escape the posted runnable.
        try {
            this.dialog.cancel();
        } catch (Throwable th) {
            g.c.f.q.a.g_2.B(th);
        }
    }
}
