package app.socket;

import g.c.f.q.a.g_2;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class CheckInSuccessListener implements Emitter.Listener {
    public static final CheckInSuccessListener INSTANCE = new CheckInSuccessListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "checkInWorkerSuccess");
        // This listener only logs. The raw args go unchanged to CheckInHandler, which parses and
        // stores the work log.
        g_2.k0(SocketHelper.INSTANCE, null, null, new CheckInHandler(args, null), 3, null);
    }
}
