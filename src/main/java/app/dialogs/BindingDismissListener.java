/*
 * Stops the dialog's animation view when the dialog is dismissed, so the animation does not keep
 * running after the dialog closes.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.databinding.InfoDialogBinding;

public final class BindingDismissListener implements DialogInterface.OnDismissListener {
    public final InfoDialogBinding binding;

    public BindingDismissListener(InfoDialogBinding infoDialogBinding) {
        this.binding = infoDialogBinding;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.binding.animationView.cancelAnimation();
    }
}
