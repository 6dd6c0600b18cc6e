/*
 * Base activity that gives subclasses a lazily built full-screen progress overlay, one error
 * dialog at a time and a locale-adjusted base context. The overlay is built on first read of
 * progressOverlay.value and is only removed here, by hideProgressOverlay. showErrorDialog keeps
 * the latest dialog in errorDialog and cancels it before building the next. Between onResume and
 * onPause a runnable on the main-thread handler keeps reposting itself every minute.
 */
package app.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.databinding.ErrorDialogBinding
import app.dialogs.CallbackDismissListener
import app.emergency.tasks.events.ActionListener
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.TabLogWorkerApp
import hu.peltafen.tablogworker.util.applyNewLocale
import java.util.Locale

abstract class ProgressOverlayActivity: AppCompatActivity() {
    /**
     * Exposed as the Lazy itself, so callers read app.value; the cast happens on first read and
     * throws if the application is not a TabLogWorkerApp.
     */
    val app: Lazy<TabLogWorkerApp> = lazy { application as TabLogWorkerApp }
    val mainHandler: Handler by lazy { Handler(mainLooper) }

    var errorDialog: Dialog? = null

    private val broadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    /**
     * Each run reposts itself with a 60000 ms delay, so once onResume posts it, it stays queued
     * until onPause removes it.
     */
    private val pingRunnable = object: Runnable {
        override fun run() {
            mainHandler.postDelayed(this, 60000)
        }
    }

    val progressOverlay = lazy {
        (RelativeLayout(this)).apply {
            // Clickable and focusable, so the overlay takes touches meant for the views beneath
            // it; hideProgressOverlay looks for it by this id.
            isClickable = true
            isFocusable = true
            id = R.id.progress_overlay
            elevation = 15F
            layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.parseColor("#86000000"))
            addView(
                ProgressBar(this@ProgressOverlayActivity).apply {
                    progressTintList = android.content.res.ColorStateList.valueOf(ContextCompat.getColor(this@ProgressOverlayActivity, R.color.colorText2))
                    indeterminateTintList = android.content.res.ColorStateList.valueOf(ContextCompat.getColor(this@ProgressOverlayActivity, R.color.colorText2))
                    secondaryProgressTintList = android.content.res.ColorStateList.valueOf(ContextCompat.getColor(this@ProgressOverlayActivity, R.color.colorText2))
                    val size = resources.getDimensionPixelSize(R.dimen.progress_size)
                    layoutParams = RelativeLayout.LayoutParams(size, size).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                }
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the post in onResume, so the repeating runnable stops while the activity is
        // paused.
        mainHandler.removeCallbacks(pingRunnable)
    }

    override fun onResume() {
        super.onResume()
        mainHandler.post(pingRunnable)
    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase goes through applyNewLocale with the current default locale; a null base stays
        // null.
        super.attachBaseContext(newBase?.applyNewLocale(Locale.getDefault()))
    }

    fun hideProgressOverlay() {
        // Works on the first child of android.R.id.content, the root given to setContentView; a
        // missing or non-ViewGroup root throws and is swallowed. Reading progressOverlay.value
        // builds the overlay if it was never built.
        try {
            (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).apply {
                if (findViewById<View>(R.id.progress_overlay) != null) {
                    removeView(progressOverlay.value)
                }
            }
        } catch (ex: Exception) {
            //TODO Handle
        }
    }

    /**
     * Shows an error dialog on the current activity, cancelling the previous one if it is still showing
     * @param message message to be shown
     * @param listener listener for when the error message was acknowledged
     * @return the dialog created, or the previously stored one if dialog creation failed
     */
    fun showErrorDialog(message: String, listener: ActionListener? = null): Dialog? {
        // Only a dialog still on screen is cancelled; a dismissed one is just replaced.
        errorDialog?.apply {
            if(isShowing) {
                cancel()
            }
        }

        try {
            val inflater = LayoutInflater.from(this)
            val binding = ErrorDialogBinding.inflate(inflater, null, false)

            Dialog(this, R.style.Theme_TablogWorker).apply {
                setContentView(binding.root)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                binding.dialogMessage.text = message
                binding.confirmButton.setOnClickListener(
                        CallbackDismissListener(
                                listener,
                                this
                        )
                )

                // Stored before show(), so if show() throws, errorDialog already holds the new
                // dialog and returns it.
                errorDialog = this
                show()
            }

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        return errorDialog
    }
}
