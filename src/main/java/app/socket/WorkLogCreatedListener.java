/*
 * Socket listener for the work-log-created event. It logs the event and launches a
 * WorkLogCreatedCoroutine in SocketHelper's scope with the raw args, returning before the save or
 * any broadcast.
 */
package app.socket;

import io.socket.emitter.Emitter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import hu.peltafen.tablogworker.util.AppLoggingKt;

public final class WorkLogCreatedListener implements Emitter.Listener {
    public static final WorkLogCreatedListener INSTANCE = new WorkLogCreatedListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "worklogCreated");
        // A null completion is fine because launch passes its own continuation through create.
        BuildersKt.launch(SocketHelper.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkLogCreatedCoroutine(args, null));
    }
}
