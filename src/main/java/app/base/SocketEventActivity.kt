/*
 * Base activity that, while resumed, listens on the local broadcast bus for socket and session
 * events and runs a repeating poll hook, and also offers the error dialog, blocking progress
 * overlay and logout used by subclasses. onResume posts the poll runnable and registers three
 * receivers, and onPause removes and unregisters them, so broadcasts sent while paused are not
 * handled here. Socket actions become Runnable tasks run on the UI thread, while expired-session
 * and inactive-user broadcasts both end in the error_1103 dialog with different listeners. logout
 * wipes local state and restarts at the splash screen.
 */
package app.base

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import app.pelsaza.SessionPrefs
import app.databinding.ErrorDialogBinding
import app.db.DbHandler
import app.dialogs.CallbackDismissListener
import app.emergency.tasks.events.ActionListener
import app.socket.SocketHelper
import com.google.firebase.messaging.FirebaseMessaging
import androidx.lifecycle.ViewModelStoreOwner
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.TabLogWorkerApp
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.util.applyNewLocale
import hu.peltafen.tablogworker.view.splash.SplashActivity
import java.util.Locale

abstract class SocketEventActivity : AppCompatActivity() {
    companion object {
        const val defaultFlags = 0

        @JvmStatic
        fun showInvalidSessionError(activity: SocketEventActivity) {
            val message = activity.resources.getString(R.string.error_1103)

            activity.showErrorDialog(message,
                ReconnectActionListener(activity)
            )
        }
    }

    object Constants { const val DEFAULT_VALUE = 0 }

    private val app: TabLogWorkerApp by lazy { application as TabLogWorkerApp }
    private val appWorkManager by lazy { WorkManager.getInstance(TabLogWorkerApp.getInstance()) }
    val handler: Handler by lazy { Handler(mainLooper) }
    val broadcastManager: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }

    var errorDialog: Dialog? = null

    /**
     * Maps each socket action to a Runnable run through runOnUiThread. Some are shared INSTANCE
     * objects; others are built per event with this activity and, for EVENT_ERROR, the intent. A
     * null action, and any registered action without a branch such as EVENT_EMERGENCY_END, reaches
     * else and is ignored.
     */
    private val socketEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT" -> runOnUiThread(ReadyTask.INSTANCE)
                "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR" -> runOnUiThread(ShutdownTask.INSTANCE)
                "hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT" -> runOnUiThread(IdleTask.INSTANCE)
                "hu.peltafen.tablogworker.model.socket.EVENT_ERROR" -> runOnUiThread(ErrorResultTask(intent, this@SocketEventActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_TIMEOUT" -> runOnUiThread(StartupTask.INSTANCE)
                "hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE" -> runOnUiThread(ReloadTask(this@SocketEventActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES" -> runOnUiThread(ResetTask(this@SocketEventActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN" -> runOnUiThread(RefreshTask(this@SocketEventActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_START" -> runOnUiThread(EmergencyLauncher(this@SocketEventActivity))
                else -> return
            }
        }
    }

    private val expiredSessionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Uses the same error_1103 message as the inactive-user case, but with
            // RetryActionListener instead of ReconnectActionListener.
            // The screens' own error dialogs skip code 20, so this one, which logs out, is the one answered.
            val message = resources.getString(R.string.error_1103)
            showErrorDialog(message,
                RetryActionListener(this@SocketEventActivity)
            )
        }
    }

    private val inactiveUserReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            showInvalidSessionError(this@SocketEventActivity)
        }
    }

    /**
     * Calls onPoll, then schedules itself again, reading getPollIntervalMillis each time. With the
     * default 60000, the hook runs at once on resume, then at 60 s, 120 s and so on until onPause
     * removes it.
     */
    private val pollRunnable = object: Runnable {
        override fun run() {
            onPoll()

            handler.postDelayed(this, getPollIntervalMillis())
        }
    }

    /**
     * Built once and reused for every show and hide; because a view can have only one parent,
     * showProgressOverlay checks for it by id before adding.
     */
    private val progressOverlay by lazy {
        (RelativeLayout(this)).apply {
            // Clickable and focusable, so touches and focus land on the overlay instead of the
            // views underneath, which is what makes it blocking.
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
                ProgressBar(this@SocketEventActivity).apply {
                    progressTintList = android.content.res.ColorStateList.valueOf(ContextCompat.getColor(this@SocketEventActivity, R.color.colorText2))
                    indeterminateTintList = android.content.res.ColorStateList.valueOf(ContextCompat.getColor(this@SocketEventActivity, R.color.colorText2))
                    secondaryProgressTintList = android.content.res.ColorStateList.valueOf(ContextCompat.getColor(this@SocketEventActivity, R.color.colorText2))
                    val size = resources.getDimensionPixelSize(R.dimen.progress_size)
                    layoutParams = RelativeLayout.LayoutParams(size, size).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                }
            )
        }
    }

    /**
     * ViewModels kept through this owner belong to the application object rather than to this
     * activity, so they outlive it.
     */
    fun getSessionStore(): ViewModelStoreOwner {
        return app
    }

    /**
     * newBase goes through applyNewLocale with the current default locale; a null base stays null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.applyNewLocale(Locale.getDefault()))
    }

    /*
    Base implementation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    abstract fun onDataReady()

    abstract fun onError(error: Error)

    open fun onPoll() {}

    open fun onForeground() {}

    open fun onBackground() {}

    /**
     * Override to change the poll spacing; the value is read again before each reschedule.
     */
    open fun getPollIntervalMillis(): Long {
        return 60000 // ms
    }

    override fun onPause() {
        super.onPause()

        // Undoes what onResume set up. One unregister call in LocalBroadcastManager drops every
        // filter of a receiver, so all nine filters added for socketEventReceiver go with this
        // single line.
        handler.removeCallbacks(pollRunnable)
        broadcastManager.unregisterReceiver(socketEventReceiver)
        broadcastManager.unregisterReceiver(inactiveUserReceiver)
        broadcastManager.unregisterReceiver(expiredSessionReceiver)

    }

    override fun onResume() {
        super.onResume()

        // post rather than postDelayed, so onPoll runs right away on each resume before the
        // regular interval starts.
        handler.post(pollRunnable)

        // Each call adds one more filter for the same receiver, so all nine socket actions reach
        // socketEventReceiver, which picks the task by action.
        broadcastManager.registerReceiver(socketEventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"))
        broadcastManager.registerReceiver(socketEventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR"))
        broadcastManager.registerReceiver(socketEventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"))
        broadcastManager.registerReceiver(socketEventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_ERROR"))
        broadcastManager.registerReceiver(socketEventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_START"))
        broadcastManager.registerReceiver(socketEventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_END"))
        broadcastManager.registerReceiver(socketEventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE"))
        broadcastManager.registerReceiver(socketEventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES"))
        broadcastManager.registerReceiver(socketEventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN"))
        broadcastManager.registerReceiver(expiredSessionReceiver, IntentFilter("hu.peltafen.tablogworker.EXPIRED_SESSION_ACTION"))
        broadcastManager.registerReceiver(inactiveUserReceiver, IntentFilter("hu.peltafen.tablogworker.INACTIVE_USER_ACTION"))
    }

    /**
     * Shows an error dialog on the current activity, cancelling the previous one if it is still showing
     * @param message message to be shown
     * @param listener listener for when the error message was acknowledged
     * @return the dialog created, or the previously stored one if dialog creation failed
     */
    fun showErrorDialog(message: String, listener: ActionListener? = null): Dialog? {
        // A previous dialog still on screen is cancelled, so at most one error dialog from this
        // activity shows at a time; a dismissed one is simply replaced.
        errorDialog?.apply {
            if(isShowing) {
                cancel()
            }
        }

        try {
            val inflater = LayoutInflater.from(this)
            val binding = ErrorDialogBinding.inflate(inflater, null, false)

            // Back and outside taps cannot close it. The only way out is the confirm button, whose
            // listener receives the caller's listener and this dialog.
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

                // Assigned before show(), so if show() throws, errorDialog still holds and returns
                // the new dialog; if inflation throws, the old one is returned.
                errorDialog = this
                show()
            }

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        return errorDialog
    }

    /**
     * Shows a blocking overlay with a progress bar on the current activity.
     */
    fun showProgressOverlay() {
        try {
            (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).apply {
                if (findViewById<View>(R.id.progress_overlay) == null) {
                    // Adding at index childCount puts the overlay last, so it draws above its
                    // siblings, helped by its elevation. The id check keeps it from being added
                    // twice, which would throw.
                    addView(progressOverlay, childCount)
                }
            }
        } catch (ex: Exception) {
            //TODO Handle
        }
    }

    /**
     * Hides a blocking overlay with a progress bar on the current activity.
     */
    fun hideProgressOverlay() {
        try {
            (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).apply {
                if (findViewById<View>(R.id.progress_overlay) != null) {
                    removeView(progressOverlay)
                }
            }
        } catch (ex: Exception) {
            //TODO Handle
        }
    }

    fun logout() {
        // With no stored company logo, the topic falls back to 0, giving emergency_channel_0.
        val companyLogo = DbHandler.getInstance().getCompanyLogo()

        /*
        Deregister from FCM topic
         */
        val channel = "emergency_channel_${companyLogo ?: 0L}"

        // The returned task is not waited on, so the clearing below starts straight away.
        FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(channel)

        /*
        DB, auth data and connection reset
         */
        DbHandler.getInstance().clearAll()
        // Along with the database cleared above, the saved preferences and the socket connection
        // are reset before leaving.
        SessionPrefs.editPref.clear().apply()
        SocketHelper.INSTANCE.disconnect()

        /*
        Navigation back to splash
         */
        val intent = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK takes effect only together with NEW_TASK. These are distinct single-bit
        // flags, so adding them equals OR-ing them, and SplashActivity starts as the root of a
        // fresh task with the old screens removed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP

        startActivity(intent)
        finish()
    }
}
