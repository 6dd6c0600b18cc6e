/*
 * Close handler for the form dialog that hides the soft keyboard before cancelling, so the
 * keyboard does not stay on screen after the dialog closes.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.databinding.FormBinding;

public final class HideKeyboardDismissListener implements View.OnClickListener {
    public final InputMethodManager inputMethodManager;
    public final FormBinding binding;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        InputMethodManager inputMethodManager = this.inputMethodManager;
        FormBinding formBinding = this.binding;
        Dialog dialog = this.dialog;
        if (inputMethodManager != null) {
            // Runs before cancel, while inputField still has the dialog's window token to pass to
            // the manager.
            inputMethodManager.hideSoftInputFromWindow(formBinding.inputField.getWindowToken(), 0);
        }
        // Cancel runs even when the manager is null.
        dialog.cancel();
    }

    public HideKeyboardDismissListener(InputMethodManager inputMethodManager, FormBinding binding, Dialog dialog) {
        this.inputMethodManager = inputMethodManager;
        this.binding = binding;
        this.dialog = dialog;
    }
}
