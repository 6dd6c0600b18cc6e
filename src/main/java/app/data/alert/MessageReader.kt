package app.data.alert

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import hu.peltafen.tablogworker.TabLogWorkerApp
import hu.peltafen.tablogworker.util.log

/**
 * The app's notifications of server messages: posts them on the "server_messages" channel and
 * takes them away once the message is read.
 */
class MessageReader private constructor() {
    companion object {
        const val CHANNEL = "server_messages"

        @JvmField
        val instance = MessageReader()

        @JvmStatic
        fun showNotification(id: Int, notification: Notification) {
            val app = TabLogWorkerApp.getInstance()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT))
            }
            NotificationManagerCompat.from(app).notify(id, notification)
        }
    }

    /** The message with this id has been read: its notification goes. */
    fun markRead(id: Int) = NotificationManagerCompat.from(TabLogWorkerApp.getInstance()).cancel(id)

    /** Reports how an alert was closed (200: the emergency has ended). */
    fun sendStatus(status: Int) = log("MessageReader", "status $status")
}
