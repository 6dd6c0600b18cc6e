/*
 * On a socket connect timeout, broadcasts EVENT_CONNECT_TIMEOUT locally through SocketHelper's
 * context. The log line uses the same EVENT_CONNECT text as ConnectListener, so only the broadcast
 * tells the two apart.
 */
package app.socket;

import android.content.Intent;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class ConnectTimeoutListener implements Emitter.Listener {
    public static final ConnectTimeoutListener INSTANCE = new ConnectTimeoutListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "EVENT_CONNECT");
        AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_TIMEOUT"));
    }
}
