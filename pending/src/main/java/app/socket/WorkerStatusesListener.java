package app.socket;

import g.c.f.q.a.g_2;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class WorkerStatusesListener implements Emitter.Listener {
    public static final WorkerStatusesListener INSTANCE = new WorkerStatusesListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "workerOwnStatuses");
        // This listener only logs. The raw args go unchanged to WorkerStatusesHandler, which
        // upserts every received work log.
        g_2.k0(SocketHelper.INSTANCE, null, null, new WorkerStatusesHandler(args, null), 3, null);
    }
}
