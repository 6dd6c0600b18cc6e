package app.socket;

import android.content.Intent;

import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;

/**
 * Shared stateless listener. It ignores its args and forwards the connecting event as the local
 * connect action.
 */
public final class ConnectingListener implements i.a.c.a.a_2 {
    public static final ConnectingListener INSTANCE = new ConnectingListener();

    @Override
    public final void a(Object[] args) {
        AppLoggingKt.log("SocketHelper", "EVENT_CONNECTING");
        AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"));
    }
}
