/*
 * Runs in a coroutine launched by WorkLogModifiedListener. It logs the first event argument,
 * parses it as a WorkLogSingleResponse, saves the single work log that response holds, then
 * broadcasts EVENT_WORK_LOG_UPDATE. On a parse failure it still broadcasts EVENT_WORK_LOG_UPDATE,
 * followed by EVENT_ERROR carrying an unknown-error payload from ErrorMapper.
 */
package app.socket;

import kotlin.ResultKt;
import android.content.Context;
import android.content.Intent;

import app.db.DbHandler;
import app.errors.ErrorMapper;
import com.google.gson.Gson;
import hu.peltafen.tablogworker.model.data.WorkLog;
import hu.peltafen.tablogworker.model.data.response.WorkLogSingleResponse;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "SocketHelper.kt", c = "hu.peltafen.tablogworker.model.socket.SocketHelper$onWorkLogModified$1$1", m = "invokeSuspend")
/* compiled from: SocketHelper.kt */
public final class WorkLogModifiedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope passed to create; invokeSuspend reads it back first.
     */
    public Object scope;
    public final Object[] $args;

    public WorkLogModifiedHandler(Object[] $args, Continuation continuation) {
        super(2, continuation);
        this.$args = $args;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets a new instance that shares the argument array and keeps the scope as its
        // receiver.
        WorkLogModifiedHandler workLogModifiedHandler = new WorkLogModifiedHandler(this.$args, continuation);
        workLogModifiedHandler.scope = value;
        return (Continuation<Unit>) (Continuation) workLogModifiedHandler;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((WorkLogModifiedHandler) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
        // holds either the parsed work log or a Result.Failure
        Object workLog;
        try {
            // The wrapper is unwrapped inside the try, so a null argument, malformed JSON or a
            // failing getWorklog all end up as a Result.Failure.
            workLog = ((WorkLogSingleResponse) new Gson().fromJson(this.$args[0].toString(), new WorkLogSingleResponseType().getType())).getWorklog();
        } catch (Throwable th) {
            workLog = ResultKt.createFailure(th);
        }
        if (!(workLog instanceof Result.Failure)) {
            // Saving comes before the broadcast, so receivers that reload from the database see
            // the new row.
            DbHandler.Companion.getInstance().saveWorkLog((WorkLog) workLog);
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
        }
        if ((workLog instanceof Result.Failure ? ((Result.Failure) workLog).exception : null) != null) {
            // Receivers get the update broadcast even on failure, followed by the error broadcast.
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
            Context context = SocketHelper.context;
            Intent intent = new Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR");
            // Here mapToError gets null, where WorkerStatusesHandler passes -20001 for its
            // database error.
            intent.putExtra("payload", ErrorMapper.INSTANCE.mapToError(ErrorEnum.UNKNOWN_ERROR, null));
            AppUtilsKt.sendLocalBroadcast(context, intent);
        }
        return Unit.INSTANCE;
    }
}
