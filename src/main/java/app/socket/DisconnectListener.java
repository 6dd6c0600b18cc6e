/*
 * On socket disconnect, logs the event and sends a local EVENT_DISCONNECT broadcast through
 * SocketHelper's context; the event arguments are not read.
 */
package app.socket;

import android.content.Intent;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class DisconnectListener implements Emitter.Listener {
    public static final DisconnectListener INSTANCE = new DisconnectListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "EVENT_DISCONNECT");
        AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"));
    }
}
