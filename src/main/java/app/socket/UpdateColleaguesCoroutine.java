/*
 * Handles one colleague-status socket event. It logs the first argument, parses it with Gson into
 * a ColleagueState, and updates the stored work-log status for that colleague's id through
 * DbHandler. It then passes the state to the ActionListener under the update-colleagues action.
 * Unlike the broadcast-based handlers, it reports to a listener supplied by the caller, and on an
 * exception it only logs, so the listener hears nothing for that event. invoke and invokeSuspend
 * carry out the same steps, and invoke runs them inline rather than through a new instance.
 */
package app.socket;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import kotlin.ResultKt;
import hu.peltafen.tablogworker.model.data.ColleagueState;
import hu.peltafen.tablogworker.util.AppLoggingKt;

import app.db.DbHandler;
import app.emergency.tasks.events.ActionListener;

@DebugMetadata(c = "hu.peltafen.tablogworker.model.socket.SocketHelper$onUpdateColleagues$1$1", f = "SocketHelper.kt", l = {}, m = "invokeSuspend")
public final class UpdateColleaguesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object[] args;
    // Receives every successfully parsed and stored ColleagueState.
    public final ActionListener listener;

    public UpdateColleaguesCoroutine(Object[] args, ActionListener listener, Continuation<? super UpdateColleaguesCoroutine> completion) {
        super(2, (Continuation) completion);
        this.args = args;
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // No scope is stored here because neither body reads it.
        return (Continuation<Unit>) (Continuation) new UpdateColleaguesCoroutine(this.args, this.listener, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        Object[] args = this.args;
        ActionListener listener = this.listener;
        if (continuation != null) {
            continuation.getContext();
        }
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // The database update comes before the listener call, so the listener sees the status
        // already saved. A failure in either step stops the steps after it.
        try {
            // Logging sits inside the try, so an empty args array is caught and logged instead of
            // propagating.
            AppLoggingKt.log("SocketHelper", String.valueOf(args[0]));
            ColleagueState colleagueState = (ColleagueState) new Gson().fromJson(args[0].toString(), new TypeToken<ColleagueState>() {
            }.getType());
            DbHandler.Companion.getInstance().updateWorkLogStatus(colleagueState.getStatus(), colleagueState.getId());
            listener.onAction("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES", colleagueState);
        } catch (Exception e) {
            AppLoggingKt.log("SocketHelper", e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body matches invoke. Exceptions are logged and never rethrown, so a bad payload still
        // ends in a normal return.
        ResultKt.throwOnFailure(result);
        // Same ordering as invoke: log, parse, update the database, then notify the listener.
        try {
            AppLoggingKt.log("SocketHelper", String.valueOf(args[0]));
            ColleagueState colleagueState = (ColleagueState) new Gson().fromJson(args[0].toString(), new TypeToken<ColleagueState>() {
            }.getType());
            // If Gson returns null, for example for an empty payload, getStatus throws here and
            // the catch logs it.
            DbHandler.Companion.getInstance().updateWorkLogStatus(colleagueState.getStatus(), colleagueState.getId());
            listener.onAction("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES", colleagueState);
        } catch (Exception e) {
            AppLoggingKt.log("SocketHelper", e);
        }
        return Unit.INSTANCE;
    }
}
