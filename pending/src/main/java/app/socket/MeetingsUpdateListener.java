package app.socket;

import io.socket.emitter.Emitter;

public final class MeetingsUpdateListener implements Emitter.Listener {
    public static final MeetingsUpdateListener INSTANCE = new MeetingsUpdateListener();

    @Override
    public final void call(Object... args) {
        // The payload is ignored. Only the meetings update action string and the context are used.
        g.b.a.a.a.A("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS", SocketHelper.context);
    }
}
