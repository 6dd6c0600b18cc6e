/*
 * Handles the colleagues-update socket event by logging it and launching an
 * UpdateColleaguesCoroutine on the SocketHelper scope. The coroutine receives the event arguments
 * and the ActionListener given at construction. Unlike the other listeners here, it has no shared
 * instance, so each one carries its own callback.
 */
package app.socket;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.emergency.tasks.events.ActionListener;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class ColleaguesUpdatedListener implements Emitter.Listener {
    public final ActionListener $callback;

    public ColleaguesUpdatedListener(ActionListener $callback) {
        this.$callback = $callback;
    }

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "updateColleagues");
        BuildersKt.launch(SocketHelper.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateColleaguesCoroutine(args, this.$callback, null));
    }
}
