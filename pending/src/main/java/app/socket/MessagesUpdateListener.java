package app.socket;

import io.socket.emitter.Emitter;

public final class MessagesUpdateListener implements Emitter.Listener {
    public static final MessagesUpdateListener INSTANCE = new MessagesUpdateListener();

    @Override
    public final void call(Object... args) {
        // The payload is ignored. Only the messages update action string and the context are used.
        g.b.a.a.a.A("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MESSAGES", SocketHelper.context);
    }
}
