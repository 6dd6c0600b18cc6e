/*
 * Runs a foreground service that shows one ongoing, low-importance notification for the work
 * session. Each start command first calls startForeground with the notification built by
 * notification(). A stop action then removes that notification and stops the service. Any other
 * intent, or a null one after a restart, leaves the service running.
 */
package hu.peltafen.tablogworker.model.session

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.view.main.MainActivity

/** The work session: an ongoing notification while the user is checked in (ACTION_START_/ACTION_STOP_FOREGROUND_SERVICE). */
class SessionService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Both actions come through startForegroundService, so each must go to the foreground first.
        startForeground(NOTIFICATION_ID, notification())
        // The stop case returns START_NOT_STICKY so the system does not recreate the service after
        // stopSelf. Every other case returns START_STICKY, which asks for a restart if the process
        // is killed.
        if (intent?.action == ACTION_STOP) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        return START_STICKY
    }

    private fun notification(): Notification {
        // Notification channels exist only from API 26. Creating a channel with an existing id
        // just updates it, so this can run on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.session_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Tapping the notification opens MainActivity, and SINGLE_TOP reuses that activity when it
        // is already on top.
        val open = PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_timer)
            .setContentTitle(getString(R.string.session_notification_title))
            .setContentText(getString(R.string.session_notification_text))
            .setContentIntent(open)
            .setOngoing(true)
            .build()
    }

    companion object {
        const val ACTION_START = "ACTION_START_FOREGROUND_SERVICE"
        const val ACTION_STOP = "ACTION_STOP_FOREGROUND_SERVICE"
        const val CHANNEL_ID = "work_session"
        const val NOTIFICATION_ID = 7001
    }
}
