package app.socket;

import app.emergency.tasks.events.ActionListener;
import g.c.f.q.a.g_2;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class ColleaguesUpdatedListener implements Emitter.Listener {
    /**
     * A callback supplied by the creator, handed together with the raw args to
     * UpdateColleaguesCoroutine on every event.
     */
    public final ActionListener $callback;

    public ColleaguesUpdatedListener(ActionListener $callback) {
        this.$callback = $callback;
    }

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "updateColleagues");
        g_2.k0(SocketHelper.INSTANCE, null, null, new UpdateColleaguesCoroutine(args, this.$callback, null), 3, null);
    }
}
