package app.socket;

import hu.peltafen.tablogworker.util.AppLoggingKt;

import g.c.f.q.a.g_2;

/**
 * Shared listener for work log creation. It hands the raw args to WorkLogCreatedCoroutine for
 * parsing and storage.
 */
public final class WorkLogCreatedListener implements i.a.c.a.a_2 {
    public static final WorkLogCreatedListener INSTANCE = new WorkLogCreatedListener();

    @Override
    public final void a(Object[] args) {
        AppLoggingKt.log("SocketHelper", "worklogCreated");
        g_2.k0(SocketHelper.INSTANCE, null, null, new WorkLogCreatedCoroutine(args, null), 3, null);
    }
}
