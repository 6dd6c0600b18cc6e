/*
 * Handles the worker-own-statuses socket event by logging it and launching a WorkerStatusesHandler
 * on the SocketHelper scope, which bulk-stores the listed work logs off the socket callback.
 */
package app.socket;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class WorkerStatusesListener implements Emitter.Listener {
    public static final WorkerStatusesListener INSTANCE = new WorkerStatusesListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "workerOwnStatuses");
        BuildersKt.launch(SocketHelper.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkerStatusesHandler(args, null));
    }
}
