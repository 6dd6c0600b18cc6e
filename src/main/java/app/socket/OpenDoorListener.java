/*
 * Parses the first argument of the open-door socket event as an OpenDoorResponse and broadcasts
 * EVENT_OPEN_DOOR_SUCCESS locally, with an isExit extra taken from the response. Parsing runs
 * directly in the socket callback, with no coroutine and no logging.
 */
package app.socket;

import kotlin.ResultKt;
import android.content.Context;
import android.content.Intent;

import hu.peltafen.tablogworker.model.data.response.OpenDoorResponse;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import com.google.gson.Gson;
import io.socket.emitter.Emitter;
import kotlin.Result;

public final class OpenDoorListener implements Emitter.Listener {
    public static final OpenDoorListener INSTANCE = new OpenDoorListener();

    @Override
    public final void call(Object... args) {
        Object parsed;
        try {
            // Any Gson error, including the one a null argument causes, is kept as a
            // Result.Failure instead of being thrown out of the listener.
            parsed = (OpenDoorResponse) new Gson().fromJson(args[0].toString(), new OpenDoorResponseType().getType());
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (!(parsed instanceof Result.Failure)) {
            OpenDoorResponse response = (OpenDoorResponse) parsed;
            Context context = SocketHelper.context;
            Intent intent = new Intent("hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS");
            intent.putExtra("isExit", response.isExit());
            AppUtilsKt.sendLocalBroadcast(context, intent);
        }
        // On a parse failure the same action is broadcast, but receivers get it with no isExit
        // extra.
        if ((parsed instanceof Result.Failure ? ((Result.Failure) parsed).exception : null) != null) {
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS"));
        }
    }
}
