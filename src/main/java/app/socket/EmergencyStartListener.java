/*
 * Shared stateless socket listener for the emergency-activate event. It ignores its args, logs the
 * event, and synchronously broadcasts the emergency-start intent on SocketHelper's context.
 */
package app.socket;

import io.socket.emitter.Emitter;
import android.content.Intent;

import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;

public final class EmergencyStartListener implements Emitter.Listener {
    public static final EmergencyStartListener INSTANCE = new EmergencyStartListener();

    @Override
    public final void call(Object... args) {
        AppLoggingKt.log("SocketHelper", "emergencyActivateClient");
        AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_START"));
    }
}
