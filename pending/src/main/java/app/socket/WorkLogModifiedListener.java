package app.socket;

import g.c.f.q.a.g_2;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class WorkLogModifiedListener implements Emitter.Listener {
    public static final WorkLogModifiedListener INSTANCE = new WorkLogModifiedListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "worklogModified");
        // This listener only logs. The raw args go unchanged to WorkLogModifiedHandler, which
        // stores the single modified log.
        g_2.k0(SocketHelper.INSTANCE, null, null, new WorkLogModifiedHandler(args, null), 3, null);
    }
}
