package app.socket;

import g.c.f.q.a.g_2;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class CheckOutSuccessListener implements Emitter.Listener {
    public static final CheckOutSuccessListener INSTANCE = new CheckOutSuccessListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "checkOutWorkerSuccess");
        // This listener only logs. The raw args go unchanged to CheckOutHandler, which parses and
        // stores the work log.
        g_2.k0(SocketHelper.INSTANCE, null, null, new CheckOutHandler(args, null), 3, null);
    }
}
