/*
 * Socket listener for the break-ended event. It logs the event and launches a BreakEndedCoroutine
 * in SocketHelper's scope with the raw args, returning without waiting for the save or the
 * broadcasts.
 */
package app.socket;

import io.socket.emitter.Emitter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import hu.peltafen.tablogworker.util.AppLoggingKt;

public final class BreakEndedListener implements Emitter.Listener {
    public static final BreakEndedListener INSTANCE = new BreakEndedListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "breakEnded");
        // The null completion is acceptable because launch supplies its own continuation through
        // create.
        BuildersKt.launch(SocketHelper.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BreakEndedCoroutine(args, null));
    }
}
