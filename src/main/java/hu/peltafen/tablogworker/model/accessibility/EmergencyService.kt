/*
 * Listens, as an accessibility service, for local session broadcasts about an emergency, and acts
 * only while SocketHelper reports no connection. On a start it opens EmergencyActivity if the
 * keyguard is not locked. On an end it sends a separate local broadcast. The receiver is
 * registered for both actions in onServiceConnected and removed in onDestroy, so events are
 * handled only between those two calls. Accessibility events themselves are ignored.
 */
package hu.peltafen.tablogworker.model.accessibility

import android.accessibilityservice.AccessibilityService
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.accessibility.AccessibilityEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.socket.SocketHelper
import hu.peltafen.tablogworker.util.sendLocalBroadcast
import hu.peltafen.tablogworker.view.emergency.EmergencyActivity

class EmergencyService : AccessibilityService() {

    /**
     * A single receiver instance handles both actions, and onDestroy must pass this same instance
     * to unregisterReceiver.
     */
    private val sessionReceiver = SessionEventReceiver()
    private inner class SessionEventReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.tablogworker.SESSION_EVENT_EMERGENCY_START" -> {
                    // While the socket is connected the start event is ignored, so the activity
                    // opens only in the disconnected case.
                    if (!SocketHelper.INSTANCE.isConnected()) {
                        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                        // While the device is locked the launch is skipped, and the event is
                        // dropped rather than kept for later.
                        if (!keyguardManager.isKeyguardLocked) {
                            try {
                                startActivity(
                                    Intent(
                                        this@EmergencyService,
                                        EmergencyActivity::class.java
                                    )
                                )
                            }
                            catch (e: Exception) {
                                // Retry as a new task when the plain start is rejected
                                startActivity(Intent(
                                    this@EmergencyService,
                                    EmergencyActivity::class.java
                                ).apply {
                                    flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
                                })
                            }
                        }
                    }
                }
                "hu.peltafen.tablogworker.SESSION_EVENT_EMERGENCY_END" -> {
                    // Relays the end under the other action name only while disconnected; when
                    // connected nothing is sent.
                    if (!SocketHelper.INSTANCE.isConnected()) {
                        this@EmergencyService.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_END"))
                    }
                }
            }
        }
    }

    /**
     * Held as a Lazy so the LocalBroadcastManager singleton is fetched with the service context on
     * first use, not during construction.
     */
    private val broadcastManagerLazy = lazy { LocalBroadcastManager.getInstance(this) }
    private val broadcastManager by broadcastManagerLazy

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    override fun onServiceConnected() {
        super.onServiceConnected()
        broadcastManager.apply {
            registerReceiver(sessionReceiver, IntentFilter("hu.peltafen.tablogworker.SESSION_EVENT_EMERGENCY_START"))
            registerReceiver(sessionReceiver, IntentFilter("hu.peltafen.tablogworker.SESSION_EVENT_EMERGENCY_END"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // One call removes the receiver from every filter it was registered with, which covers
        // both actions.
        broadcastManager.unregisterReceiver(sessionReceiver)
    }
}
