package app.socket;

import g.c.f.q.a.g_2;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class BreakStartedListener implements Emitter.Listener {
    public static final BreakStartedListener INSTANCE = new BreakStartedListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "breakStarted");
        // This listener only logs. The raw args go unchanged to BreakStartedCoroutine.
        g_2.k0(SocketHelper.INSTANCE, null, null, new BreakStartedCoroutine(args, null), 3, null);
    }
}
