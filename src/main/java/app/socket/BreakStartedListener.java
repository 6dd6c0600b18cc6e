/*
 * Handles the break-started socket event by logging it and launching a BreakStartedCoroutine on
 * the SocketHelper scope with the raw event arguments, so the callback returns at once and the
 * work runs in the coroutine.
 */
package app.socket;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class BreakStartedListener implements Emitter.Listener {
    public static final BreakStartedListener INSTANCE = new BreakStartedListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "breakStarted");
        BuildersKt.launch(SocketHelper.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BreakStartedCoroutine(args, null));
    }
}
