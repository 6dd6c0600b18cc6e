/*
 * Runs in a coroutine launched by CheckOutSuccessListener. It logs the first event argument,
 * parses it with Gson as a WorkLog, saves it, sets the current work session to -1 and broadcasts a
 * check-out success. If parsing fails, the error is logged and an EVENT_ERROR broadcast is sent
 * instead.
 */
package app.socket;

import android.content.Intent;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import kotlin.ResultKt;
import app.pelsaza.SessionPrefs;
import app.db.DbHandler;
import com.google.gson.Gson;
import hu.peltafen.tablogworker.model.data.WorkLog;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "SocketHelper.kt", c = "hu.peltafen.tablogworker.model.socket.SocketHelper$checkOutWorkerSuccess$1$1", m = "invokeSuspend")
/* compiled from: SocketHelper.kt */
public final class CheckOutHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope passed to create; invokeSuspend reads it back first.
     */
    public Object scope;
    public final Object[] $args;

    public CheckOutHandler(Object[] $args, Continuation continuation) {
        super(2, continuation);
        this.$args = $args;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets a new instance that shares the argument array and keeps the scope as its
        // receiver.
        CheckOutHandler checkOutHandler = new CheckOutHandler(this.$args, continuation);
        checkOutHandler.scope = value;
        return (Continuation<Unit>) (Continuation) checkOutHandler;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CheckOutHandler) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            AppLoggingKt.log("SocketHelper", String.valueOf(this.$args[0]));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        Object parsed;
        try {
            // A null argument makes toString throw inside this try, so it ends in the error branch
            // instead of stopping the coroutine.
            parsed = (WorkLog) new Gson().fromJson(this.$args[0].toString(), new CheckOutWorkLogType().getType());
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        // On success, the database write happens before the session key is cleared and before
        // receivers are told.
        if (!(parsed instanceof Result.Failure)) {
            DbHandler instance = DbHandler.Companion.getInstance();
            instance.saveWorkLog((WorkLog) parsed);
            // no work session is running after check-out
            SessionPrefs.INSTANCE.getEditPref().putLong("current_work_session", -1L).apply();
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_CHECK_OUT_WORKER_SUCCESS"));
        }
        // Set only on a parse failure; an exception thrown inside the success block is not caught
        // here.
        Throwable error = parsed instanceof Result.Failure ? ((Result.Failure) parsed).exception : null;
        if (error != null) {
            AppLoggingKt.log("SocketHelper", error);
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR"));
        }
        return Unit.INSTANCE;
    }
}
