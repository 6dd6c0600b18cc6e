/*
 * Forwards the messages-update socket event as a local EVENT_UPDATE_MESSAGES broadcast, without
 * logging or reading the arguments, and leaves any reload to the receivers.
 */
package app.socket;

import android.content.Intent;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import io.socket.emitter.Emitter;

public final class MessagesUpdateListener implements Emitter.Listener {
    public static final MessagesUpdateListener INSTANCE = new MessagesUpdateListener();

    @Override
    public final void call(Object... args) {
        AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MESSAGES"));
    }
}
