/*
 * On socket connect, logs the event and sends a local EVENT_CONNECT broadcast through
 * SocketHelper's context, so any local receiver of that action learns of it.
 */
package app.socket;

import android.content.Intent;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class ConnectListener implements Emitter.Listener {
    public static final ConnectListener INSTANCE = new ConnectListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "EVENT_CONNECT");
        AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"));
    }
}
