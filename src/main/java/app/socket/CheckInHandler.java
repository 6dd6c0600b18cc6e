/*
 * Runs in a coroutine launched by CheckInSuccessListener. It logs the first event argument and, if
 * that argument is present, parses it with Gson as a WorkLog, saves it, stores its id as the
 * current work session and broadcasts a check-in success. A parse failure is logged and broadcast
 * as EVENT_ERROR. A null argument stores nothing and is broadcast as a place check-in success.
 */
package app.socket;

import kotlin.ResultKt;
import android.content.Context;
import android.content.Intent;

import app.pelsaza.SessionPrefs;
import app.db.DbHandler;
import com.google.gson.Gson;
import hu.peltafen.tablogworker.model.data.WorkLog;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "SocketHelper.kt", c = "hu.peltafen.tablogworker.model.socket.SocketHelper$checkInWorkerSuccess$1$1", m = "invokeSuspend")
/* compiled from: SocketHelper.kt */
public final class CheckInHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope passed to create; invokeSuspend reads it back before doing any work.
     */
    public Object scope;
    public final Object[] $args;

    /**
     * The listener passes a null continuation; launch then calls create, which builds the copy
     * that actually runs.
     */
    public CheckInHandler(Object[] $args, Continuation continuation) {
        super(2, continuation);
        this.$args = $args;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets a new instance that shares the same argument array and keeps the scope as
        // its receiver.
        CheckInHandler checkInHandler = new CheckInHandler(this.$args, continuation);
        checkInHandler.scope = value;
        return (Continuation<Unit>) (Continuation) checkInHandler;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CheckInHandler) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before anything is logged or
        // stored.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // A failure while logging is caught here and does not stop the handler.
        try {
            AppLoggingKt.log("SocketHelper", String.valueOf(this.$args[0]));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        Context context;
        Intent intent;
        // a null payload means a check-in at a place without a work log
        if (this.$args[0] != null) {
            Object parsed;
            try {
                // Any Gson error becomes a Result.Failure instead of escaping, so the checks below
                // pick either the success block or the error block.
                parsed = (WorkLog) new Gson().fromJson(this.$args[0].toString(), new CheckInWorkLogType().getType());
            } catch (Throwable th) {
                parsed = ResultKt.createFailure(th);
            }
            if (!(parsed instanceof Result.Failure)) {
                WorkLog workLog = (WorkLog) parsed;
                DbHandler instance = DbHandler.Companion.getInstance();
                instance.saveWorkLog(workLog);
                SessionPrefs sessionPrefs = SessionPrefs.INSTANCE;
                long id = workLog.getId();
                // The saved work log's id becomes the current session; CheckOutHandler later
                // resets this key to -1.
                sessionPrefs.getEditPref().putLong("current_work_session", id).apply();
                AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_SUCCESS"));
            }
            // Non-null only when parsing failed, so the success and error blocks never both run.
            Throwable error = parsed instanceof Result.Failure ? ((Result.Failure) parsed).exception : null;
            if (error != null) {
                AppLoggingKt.log("SocketHelper", error);
                context = SocketHelper.context;
                intent = new Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR");
                AppUtilsKt.sendLocalBroadcast(context, intent);
            }
        } else {
            context = SocketHelper.context;
            intent = new Intent("hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_PLACE_SUCCESS");
            AppUtilsKt.sendLocalBroadcast(context, intent);
        }
        return Unit.INSTANCE;
    }
}
