package app.socket;

import io.socket.emitter.Emitter;
import android.content.Intent;

import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;

/**
 * Shared stateless listener. It ignores its args and forwards the connecting event as the local
 * "connecting" action.
 */
public final class ConnectingListener implements Emitter.Listener {
    public static final ConnectingListener INSTANCE = new ConnectingListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "EVENT_CONNECTING");
        AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("connecting"));
    }
}
