/*
 * Handles the work-log-deleted socket event by logging it and launching a WorkLogDeletedCoroutine
 * on the SocketHelper scope with the event arguments, so the callback returns immediately.
 */
package app.socket;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class WorkLogDeletedListener implements Emitter.Listener {
    public static final WorkLogDeletedListener INSTANCE = new WorkLogDeletedListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "worklogDeleted");
        BuildersKt.launch(SocketHelper.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkLogDeletedCoroutine(args, null));
    }
}
