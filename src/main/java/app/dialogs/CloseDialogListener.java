/*
 * Cancels its captured dialog on any click; the clicked view is ignored and nobody is notified
 * afterwards.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        dialog.cancel();
    }

    public CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
