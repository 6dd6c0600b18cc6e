package app.socket;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

/**
 * Handles the work-log-modified socket event by logging it and launching a WorkLogModifiedHandler
 * on the SocketHelper scope, which parses and stores the changed work log.
 */
public final class WorkLogModifiedListener implements Emitter.Listener {
    public static final WorkLogModifiedListener INSTANCE = new WorkLogModifiedListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "worklogModified");
        BuildersKt.launch(SocketHelper.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkLogModifiedHandler(args, null));
    }
}
