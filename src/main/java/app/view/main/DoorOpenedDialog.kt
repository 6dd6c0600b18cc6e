/*
 * Shows a full-window, non-cancellable message dialog on MainActivity whose text depends on the
 * isExit extra of the passed intent. DialogCancelRunnable is posted for three seconds later and
 * CancelOnlyClickListener is set on the dialog root. NfcDiscoveryEndRunnable is posted to the
 * activity's handler for two seconds later.
 */
package app.view.main

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import app.databinding.DialogBinding
import app.dialogs.CancelOnlyClickListener
import app.dialogs.DialogCancelRunnable
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.view.main.MainActivity

class DoorOpenedDialog(
    private val activity: MainActivity,
    private val intent: Any?
) : Runnable {

    override fun run() {
        var withExit: Boolean = false
        // A null or non-Intent argument makes the cast throw, which runCatching swallows, so
        // withExit stays false and the default text is used.
        runCatching {
            withExit = (intent as Intent).getBooleanExtra("isExit", false)
        }
        val inflater = LayoutInflater.from(activity)
        val binding = DialogBinding.inflate(inflater)
        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        binding.titleLabel.text = if (withExit) {
            activity.resources.getString(R.string.main_door_opening_with_exit_success_description)
        } else {
            activity.resources.getString(R.string.main_door_opening_success_description)
        }

        // Dismiss the dialog automatically after 3 seconds
        Handler(activity.mainLooper).postDelayed(DialogCancelRunnable(dialog), 3000L)

        binding.dialogRoot.setOnClickListener(CancelOnlyClickListener(dialog))

        dialog.show()

        // This is posted independently of the dialog, so it runs after two seconds whatever has
        // happened to the dialog by then.
        activity.handler.postDelayed(NfcDiscoveryEndRunnable(activity), 2000L)
    }

}
