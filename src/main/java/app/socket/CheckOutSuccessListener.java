/*
 * Handles the check-out success socket event by logging it and launching a CheckOutHandler on the
 * SocketHelper scope, which stores the work log and clears the current session.
 */
package app.socket;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class CheckOutSuccessListener implements Emitter.Listener {
    public static final CheckOutSuccessListener INSTANCE = new CheckOutSuccessListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "checkOutWorkerSuccess");
        BuildersKt.launch(SocketHelper.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckOutHandler(args, null));
    }
}
