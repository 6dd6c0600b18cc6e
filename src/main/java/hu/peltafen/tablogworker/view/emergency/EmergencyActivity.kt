/*
 * Shows a full-screen alarm that appears over the lock screen and plays a sound while visible.
 * onStart sets the music stream volume and starts the lazily created player, onStop pauses it and
 * onDestroy releases it. Between onResume and onPause a receiver listens for the emergency-end
 * broadcast and then runs EmergencyEndTask on the UI thread with this activity. Errors and
 * data-ready events from the base class are ignored.
 */
package hu.peltafen.tablogworker.view.emergency

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.SocketEventActivity
import app.databinding.PlaceholderBinding
import app.view.emergency.EmergencyEndTask
import app.view.emergency.EmergencyState
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.error.Error

class EmergencyActivity : SocketEventActivity() {
    lateinit var binding: PlaceholderBinding
    private val viewModel by lazy { EmergencyState() }

    /**
     * Created on first use inside onStart's runCatching and reused for every later start.
     */
    val player: MediaPlayer by lazy { MediaPlayer.create(this, R.raw.alarm) }
    private val audioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Show over the lock screen, wake the display and go full screen
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        window.statusBarColor = ContextCompat.getColor(this, R.color.colorText6)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_emergency)
        binding.itemViewModel = viewModel
    }

    override fun onStart() {
        super.onStart()

        // Volume index 5 is an absolute step on the music stream, and flags 0 changes it without
        // showing the volume UI; any failure in setting the volume or starting playback is
        // swallowed.
        runCatching {
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                5,
                0
            )

            player.start()
        }
    }

    private val emergencyEndReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The action is checked again even though the filter only matches that action.
            if (intent?.action == "hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_END") {
                runOnUiThread(EmergencyEndTask(this@EmergencyActivity))
            }
        }
    }

    override fun onError(error: Error) {}

    override fun onPause() {
        super.onPause()

        // Unregistering here pairs with registering in onResume, so the end broadcast is only
        // handled while the screen is in the foreground.
        broadcastManager.unregisterReceiver(emergencyEndReceiver)
    }

    override fun onResume() {
        super.onResume()

        broadcastManager.registerReceiver(
            emergencyEndReceiver,
            IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_END")
        )
    }

    override fun onDataReady() {}

    override fun onStop() {
        super.onStop()

        // Pausing keeps the player usable for the next onStart. Failures here are swallowed so onStop completes.
        runCatching {
            player.pause()
        }
    }

    /**
     * Release comes last because a released player can't be started again, so it happens only once
     * the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Release frees the player's resources.
        runCatching {
            player.release()
        }
    }
}
