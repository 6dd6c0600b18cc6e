package app.socket;

import hu.peltafen.tablogworker.util.AppLoggingKt;

import g.c.f.q.a.g_2;

/**
 * Shared listener for the break-ended event. The args array is passed unchanged to
 * BreakEndedCoroutine.
 */
public final class BreakEndedListener implements i.a.c.a.a_2 {
    public static final BreakEndedListener INSTANCE = new BreakEndedListener();

    @Override
    public final void a(Object[] args) {
        AppLoggingKt.log("SocketHelper", "breakEnded");
        g_2.k0(SocketHelper.INSTANCE, null, null, new BreakEndedCoroutine(args, null), 3, null);
    }
}
