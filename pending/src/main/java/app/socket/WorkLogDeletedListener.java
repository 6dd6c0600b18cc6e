package app.socket;

import g.c.f.q.a.g_2;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class WorkLogDeletedListener implements Emitter.Listener {
    public static final WorkLogDeletedListener INSTANCE = new WorkLogDeletedListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "worklogDeleted");
        // This listener only logs. The raw args go unchanged to WorkLogDeletedCoroutine.
        g_2.k0(SocketHelper.INSTANCE, null, null, new WorkLogDeletedCoroutine(args, null), 3, null);
    }
}
