/*
 * Shared stateless socket listener for the emergency-deactivate event. It ignores its args, logs
 * the event, and synchronously broadcasts the emergency-end intent on SocketHelper's context.
 */
package app.socket;

import io.socket.emitter.Emitter;
import android.content.Intent;

import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;

public final class EmergencyEndListener implements Emitter.Listener {
    public static final EmergencyEndListener INSTANCE = new EmergencyEndListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "emergencyDeactivateClient");
        AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_END"));
    }
}
