/*
 * Handles one work-log-deleted socket event. It logs the first argument, reads the id from a
 * WorkLogDeleteResponse parsed with Gson, and deletes the matching row from the work log table
 * inside a transaction. It then broadcasts a work-log update whether or not the delete succeeded.
 * A database exception is logged and also broadcast as an error built from DB_ERROR and code
 * -20001. If reading or parsing the payload throws, nothing is deleted, and an update plus an
 * UNKNOWN_ERROR error are broadcast. create and invoke copy the args into a fresh instance with
 * the scope set before the body runs.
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
import android.database.sqlite.SQLiteDatabase;

import hu.peltafen.tablogworker.model.data.response.WorkLogDeleteResponse;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;

import app.db.DbHandler;
import app.errors.ErrorMapper;

@DebugMetadata(c = "hu.peltafen.tablogworker.model.socket.SocketHelper$onWorkLogDeleted$1$1", f = "SocketHelper.kt", l = {}, m = "invokeSuspend")
public final class WorkLogDeletedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Object[] args;

    public WorkLogDeletedCoroutine(Object[] args, Continuation<? super WorkLogDeletedCoroutine> completion) {
        // Arity 2 matches Function2, which takes a receiver scope and a continuation.
        super(2, (Continuation) completion);
        this.args = args;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // Each start builds a new instance so the template instance never holds a scope.
        WorkLogDeletedCoroutine coroutine = new WorkLogDeletedCoroutine(this.args, (Continuation) completion);
        coroutine.scope = scope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        WorkLogDeletedCoroutine coroutine = new WorkLogDeletedCoroutine(this.args, (Continuation) completion);
        coroutine.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so invoke completes the whole handler before
        // returning Unit.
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
            // A throw while logging, for example from an empty args array, becomes a failure that
            // is not kept, and parsing still runs.
            AppLoggingKt.log("SocketHelper", String.valueOf(args[0]));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        Object parsed;
        try {
            // Only the id is used. It is boxed so one variable can hold either the id or what
            // ResultKt.createFailure returns.
            long id = ((WorkLogDeleteResponse) new Gson().fromJson(args[0].toString(), new TypeToken<WorkLogDeleteResponse>() {
            }.getType())).getId();
            parsed = new Long(id);
        } catch (Throwable th) {
            // A null argument, malformed JSON, or a null parse result reaching getId all end up
            // here as a Result.Failure.
            parsed = ResultKt.createFailure(th);
        }
        if (!(parsed instanceof Result.Failure)) {
            // Unboxes the id through Number, which is valid because the success branch only ever
            // stores a Long.
            long workLogId = ((Number) parsed).longValue();
            DbHandler dbHandler = DbHandler.Companion.getInstance();
            SQLiteDatabase writableDatabase = dbHandler.getWritableDatabase();
            try {
                // The transaction starts inside the try, so an exception while starting it is also
                // logged and broadcast as a DB_ERROR.
                writableDatabase.beginTransaction();
                // The id is bound to the ? placeholder as a string. For example, id 42 gives the
                // clause "<id column>=?" with the argument "42". Matching no row is not treated as
                // an error, and the deleted count is not used.
                writableDatabase.delete(dbHandler.workLogTable, dbHandler.workLogIdColumn + "=?", new String[]{String.valueOf(workLogId)});
                AppLoggingKt.log("DbHandler", "work log deleted");
                // Reached only if delete returned normally. If delete throws, the transaction
                // stays unmarked and is rolled back when it ends.
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                AppLoggingKt.log("DbHandler", "deleteWorkLog");
                AppLoggingKt.log("DbHandler", e);
                Intent errorIntent = new Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR");
                // Error payload for database failures, built from DB_ERROR and the fixed code
                // -20001.
                errorIntent.putExtra("payload", ErrorMapper.INSTANCE.mapToError(ErrorEnum.DB_ERROR, -20001L));
                AppUtilsKt.sendLocalBroadcast(SocketHelper.context, errorIntent);
            }
            // Placed after the try/catch so the transaction ends on both paths: it commits when
            // marked successful and rolls back otherwise.
            writableDatabase.endTransaction();
            // Sent even after a database error, so receivers re-read the table and show whatever
            // it now holds.
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
        }
        // A Failure made from a caught throwable always holds that exception, so this branch runs
        // only when parsing threw.
        if ((parsed instanceof Result.Failure ? ((Result.Failure) parsed).exception : null) != null) {
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
            Context context = SocketHelper.context;
            Intent intent = new Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR");
            // Parse failures are reported as UNKNOWN_ERROR with a null second argument, unlike the
            // DB_ERROR case above, which passes a code.
            intent.putExtra("payload", ErrorMapper.INSTANCE.mapToError(ErrorEnum.UNKNOWN_ERROR, null));
            AppUtilsKt.sendLocalBroadcast(context, intent);
        }
        return Unit.INSTANCE;
    }
}
