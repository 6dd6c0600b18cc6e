/*
 * Cancels the given dialog on click and does nothing else, so any cancel listener set on the
 * dialog is the only follow-up.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

public final class CancelOnlyClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelOnlyClickListener(
            Dialog dialog
    ) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
