/*
 * Logs a socket connection error together with its first argument, then broadcasts
 * EVENT_CONNECT_ERROR locally through SocketHelper's context. It reads args[0], so it expects at
 * least one argument.
 */
package app.socket;

import android.content.Intent;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class ConnectErrorListener implements Emitter.Listener {
    public static final ConnectErrorListener INSTANCE = new ConnectErrorListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "EVENT_CONNECT_ERROR");
        AppLoggingKt.log("SocketHelper", String.valueOf(args[0]));
        AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR"));
    }
}
