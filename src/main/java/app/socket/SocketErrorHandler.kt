/*
 * Socket.IO error listener that turns each error callback into a local broadcast of the
 * EVENT_ERROR action. The broadcast carries a mapped error as the "payload" extra and is sent
 * through SocketHelper.context.
 */
package app.socket

import android.content.Intent
import app.errors.ErrorMapper
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.util.sendLocalBroadcast
import io.socket.emitter.Emitter
import org.json.JSONObject

object SocketErrorHandler : Emitter.Listener {

    override fun call(vararg args: Any?) {
        try {
            // Only a JSONObject first argument yields SERVER_ERROR with its "code". Null, empty or
            // other arguments map to UNKNOWN_ERROR.
            if (!args.isNullOrEmpty() && args[0] is JSONObject) {
                log("SocketHelper", "socketError ${args[0]}")
                val jsonObject: JSONObject = args[0] as JSONObject
                sendLocalBroadcast(SocketHelper.context, Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR").apply { putExtra("payload", ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, jsonObject.getLong("code"))) })
            } else {
                log("SocketHelper", "socketError unknown")
                sendLocalBroadcast(SocketHelper.context, Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR").apply { putExtra("payload", ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)) })
            }
        } catch (e: Exception) {
            // A JSONObject lacking a numeric "code" throws from getLong and ends here, still
            // broadcasting UNKNOWN_ERROR.
            log("SocketHelper", "socketError")
            e.printStackTrace()
            sendLocalBroadcast(SocketHelper.context, Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR").apply { putExtra("payload", ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)) })
        }
    }
}
