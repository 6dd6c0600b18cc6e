/*
 * Handles the check-in success socket event by logging it and launching a CheckInHandler on the
 * SocketHelper scope, which parses, stores and broadcasts the check-in off the socket callback.
 */
package app.socket;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class CheckInSuccessListener implements Emitter.Listener {
    public static final CheckInSuccessListener INSTANCE = new CheckInSuccessListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "checkInWorkerSuccess");
        BuildersKt.launch(SocketHelper.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckInHandler(args, null));
    }
}
