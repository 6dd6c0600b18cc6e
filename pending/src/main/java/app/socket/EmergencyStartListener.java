package app.socket;

import android.content.Intent;

import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;

/**
 * Shared stateless listener. It ignores its args and only logs and rebroadcasts the
 * emergency-start action locally.
 */
public final class EmergencyStartListener implements i.a.c.a.a_2 {
    public static final EmergencyStartListener INSTANCE = new EmergencyStartListener();

    @Override
    public final void a(Object[] args) {
        AppLoggingKt.log("SocketHelper", "emergencyActivateClient");
        AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_START"));
    }
}
