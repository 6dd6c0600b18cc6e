/*
 * Cancels the held dialog on click and notifies nobody, so only the dialog's own cancel handling
 * follows the tap.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelClickListener(
            Dialog dialog
    ) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
