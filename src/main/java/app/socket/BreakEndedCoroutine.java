/*
 * Runs the work for one "break ended" socket event, launched by BreakEndedListener with the raw
 * event args. It logs the first argument, parses it with Gson into a WorkLogSingleResponse, saves
 * the contained work log through DbHandler, and then broadcasts a work-log update followed by
 * break-ended on SocketHelper's context. When parsing throws, it sends the same two broadcasts
 * without saving, so receivers refresh either way. create and invoke each build a fresh instance
 * that shares the args and stores the scope before the body runs.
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
import android.content.Intent;

import hu.peltafen.tablogworker.model.data.response.WorkLogSingleResponse;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;

import app.db.DbHandler;

@DebugMetadata(c = "hu.peltafen.tablogworker.model.socket.SocketHelper$onBreakEnded$1$1", f = "SocketHelper.kt", l = {}, m = "invokeSuspend")
public final class BreakEndedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Object[] args;

    public BreakEndedCoroutine(Object[] args, Continuation<? super BreakEndedCoroutine> completion) {
        // Arity 2 matches the Function2 shape of a receiver scope plus a continuation.
        super(2, (Continuation) completion);
        this.args = args;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // Builds a new instance per start so the scope is stored on the copy and never on the
        // template passed to launch.
        BreakEndedCoroutine coroutine = new BreakEndedCoroutine(this.args, (Continuation) completion);
        coroutine.scope = scope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        BreakEndedCoroutine coroutine = new BreakEndedCoroutine(this.args, (Continuation) completion);
        coroutine.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so calling it inline finishes all work before invoke
        // returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value this coroutine is resumed with is a failure.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Object[] args = this.args;
        try {
            // A throw here, such as an empty args array, becomes a failure value that is not kept,
            // so execution moves on to parsing.
            AppLoggingKt.log("SocketHelper", String.valueOf(args[0]));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        Object parsed;
        try {
            // Any Throwable from reading args[0] or from Gson, for example malformed JSON, is
            // stored as a Result.Failure in the same variable as a successful parse.
            parsed = (WorkLogSingleResponse) new Gson().fromJson(args[0].toString(), new TypeToken<WorkLogSingleResponse>() {
            }.getType());
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (!(parsed instanceof Result.Failure)) {
            WorkLogSingleResponse response = (WorkLogSingleResponse) parsed;
            // The save happens before the broadcasts, so receivers that reload from the database
            // see the new row.
            DbHandler.Companion.getInstance().saveWorkLog(response.getWorklog());
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_BREAK_ENDED"));
        }
        // A Failure built from a caught throwable carries that exception, so this branch runs
        // exactly when parsing threw.
        if ((parsed instanceof Result.Failure ? ((Result.Failure) parsed).exception : null) != null) {
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_BREAK_ENDED"));
        }
        return Unit.INSTANCE;
    }
}
