/*
 * Click listener that cancels the dialog it was built with, whatever view was clicked; no callback
 * is run.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener2 implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        dialog.cancel();
    }

    public CancelDialogListener2(Dialog dialog) {
        this.dialog = dialog;
    }
}
