/*
 * Handles one work-log-created socket event. It logs the first argument, parses it with Gson into
 * a WorkLogSingleResponse, extracts the work log, saves it through DbHandler, and broadcasts a
 * work-log update on SocketHelper's context. If reading or parsing the payload throws, it
 * broadcasts the update and then an error intent whose payload is an UNKNOWN_ERROR built by
 * ErrorMapper. create and invoke copy the args into a fresh instance with the scope set, and the
 * body never suspends.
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
import android.content.Context;
import android.content.Intent;

import hu.peltafen.tablogworker.model.data.WorkLog;
import hu.peltafen.tablogworker.model.data.response.WorkLogSingleResponse;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;

import app.db.DbHandler;
import app.errors.ErrorMapper;

@DebugMetadata(c = "hu.peltafen.tablogworker.model.socket.SocketHelper$onWorkLogCreated$1$1", f = "SocketHelper.kt", l = {}, m = "invokeSuspend")
public final class WorkLogCreatedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Object[] args;

    public WorkLogCreatedCoroutine(Object[] args, Continuation<? super WorkLogCreatedCoroutine> completion) {
        // Arity 2 matches Function2, which takes a receiver scope and a continuation.
        super(2, (Continuation) completion);
        this.args = args;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // Each start gets its own instance, so the template passed to launch keeps no scope.
        WorkLogCreatedCoroutine coroutine = new WorkLogCreatedCoroutine(this.args, (Continuation) completion);
        coroutine.scope = scope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        WorkLogCreatedCoroutine coroutine = new WorkLogCreatedCoroutine(this.args, (Continuation) completion);
        coroutine.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so all work is done by the time invoke returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure value.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Object[] args = this.args;
        try {
            // A throw while logging, such as from an empty args array, is turned into a failure
            // that is not kept, so parsing still runs.
            AppLoggingKt.log("SocketHelper", String.valueOf(args[0]));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        Object worklog;
        try {
            // getWorklog is called inside the try, so a null parse result, which Gson returns for
            // an empty payload, also ends up as a Result.Failure instead of escaping.
            worklog = ((WorkLogSingleResponse) new Gson().fromJson(args[0].toString(), new TypeToken<WorkLogSingleResponse>() {
            }.getType())).getWorklog();
        } catch (Throwable th) {
            worklog = ResultKt.createFailure(th);
        }
        if (!(worklog instanceof Result.Failure)) {
            // Saved before the broadcast so receivers that reload from the database find the new
            // row.
            DbHandler.Companion.getInstance().saveWorkLog((WorkLog) worklog);
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
        }
        // Only a Failure made from a caught throwable has a non-null exception, so this branch
        // runs exactly when extraction threw.
        if ((worklog instanceof Result.Failure ? ((Result.Failure) worklog).exception : null) != null) {
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
            Context context = SocketHelper.context;
            Intent intent = new Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR");
            // The second argument is null, whereas the delete handler passes a numeric code in
            // that position.
            intent.putExtra("payload", ErrorMapper.INSTANCE.mapToError(ErrorEnum.UNKNOWN_ERROR, null));
            // The update is broadcast before the error, so screens refresh and then show the
            // message.
            AppUtilsKt.sendLocalBroadcast(context, intent);
        }
        return Unit.INSTANCE;
    }
}
