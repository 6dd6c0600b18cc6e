/*
 * Handles NDEF-discovered intents, re-posting the intent while the socket is not connected. Once
 * connected, it marks a discovery as running and reports start to the listener. If the first
 * record's URI contains "door/", it asks SocketHelper to open the door named by the URI's last
 * path segment. discoveryInProgress and reconnectTries persist across calls, and while
 * discoveryInProgress is true, further intents are ignored.
 */
package app.nfc

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Handler
import android.util.Log
import app.emergency.tasks.events.ActionListener
import app.socket.SocketHelper
import app.util.postEvent as navigate

object NfcHelper {

    enum class NfcDiscoveryState {
        NFC_DISCOVERY_START,
        NFC_DISCOVERY_POST_END,
        NFC_DISCOVERY_END,
        NFC_DISCOVERY_ERROR
    }

    var discoveryInProgress = false

    // Number of times the intent was re-posted while waiting for the socket
    var reconnectTries = 0

    fun handleNfcIntent(intent: Intent?, handler: Handler, listener: ActionListener?) {
        if(intent?.action == NfcAdapter.ACTION_NDEF_DISCOVERED && !discoveryInProgress) {
            // Each disconnected call with reconnectTries 0 to 4 re-posts after 500 ms and counts
            // up. At 5, the next call resets the counter and posts NFC_DISCOVERY_ERROR, so at most
            // five retries happen.
            if(!SocketHelper.INSTANCE.isConnected && reconnectTries > 4) {
                Log.d("NfcUtils", "socket reconnect tries reached")
                reconnectTries = 0
                listener?.navigate(NfcDiscoveryState.NFC_DISCOVERY_ERROR)
                return
            }
            else if (!SocketHelper.INSTANCE.isConnected) {
                reconnectTries ++
                Log.d("NfcUtils", "socket reconnect handling")

                handler.postDelayed(DeliverRunnable(intent, handler, listener), 500)
                return
            }
            // A connected socket clears the retry count, so the next wait starts from zero.
            reconnectTries = 0

            try {
                discoveryInProgress = true
                val rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)

                if (rawMessages != null) {
                    listener?.navigate(NfcDiscoveryState.NFC_DISCOVERY_START)

                    handler.postDelayed(ClearFlagRunnable.INSTANCE, 8000)

                    val messages = rawMessages.map { it as NdefMessage }

                    val records = messages[0].records
                    val first = records.first()

                    Log.d("NfcUtils", "nfc tag detected -> ${first.toUri()}")

                    if(first.toUri().toString().contains("door/"))
                        // runCatching drops a null last segment without opening anything.
                        runCatching { first.toUri().lastPathSegment!! }.onSuccess { SocketHelper.INSTANCE.openDoor(it) }
                }
            }
            catch (e: Exception) {
                // A failed NdefMessage cast, an empty message array or an empty record list ends
                // up here. ClearFlagRunnable is then posted at once and NFC_DISCOVERY_END is sent.
                e.printStackTrace()

                handler.post(ClearFlagRunnable.INSTANCE)
                listener?.navigate(NfcDiscoveryState.NFC_DISCOVERY_END)
            }
        }
    }
}
