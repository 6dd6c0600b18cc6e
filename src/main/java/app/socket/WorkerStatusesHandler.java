/*
 * Runs in a coroutine launched by WorkerStatusesListener. It logs the first event argument, parses
 * it as a WorkLogResponse and writes every listed work log into the work-log table inside one
 * SQLite transaction, then broadcasts EVENT_WORK_LOG_UPDATE. Each row is inserted, or updated by
 * id when the insert fails. A database error is logged and broadcast as EVENT_ERROR with a
 * DB_ERROR payload; a parse failure only broadcasts the update event.
 */
package app.socket;

import android.content.Intent;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import kotlin.ResultKt;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.db.DbHandler;
import app.errors.ErrorMapper;
import com.google.gson.Gson;
import hu.peltafen.tablogworker.model.data.WorkLog;
import hu.peltafen.tablogworker.model.data.response.WorkLogResponse;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

@DebugMetadata(f = "SocketHelper.kt", c = "hu.peltafen.tablogworker.model.socket.SocketHelper$onWorkerOwnStatuses$1$1", m = "invokeSuspend")
/* compiled from: SocketHelper.kt */
public final class WorkerStatusesHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope passed to create; invokeSuspend reads it back first.
     */
    public Object scope;
    public final Object[] $args;

    public WorkerStatusesHandler(Object[] $args, Continuation continuation) {
        super(2, continuation);
        this.$args = $args;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets a new instance that shares the argument array and keeps the scope as its
        // receiver.
        WorkerStatusesHandler workerStatusesHandler = new WorkerStatusesHandler(this.$args, continuation);
        workerStatusesHandler.scope = value;
        return (Continuation<Unit>) (Continuation) workerStatusesHandler;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((WorkerStatusesHandler) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
            // Parse errors, including the one a null argument causes, become a Result.Failure, so
            // exactly one of the two blocks below runs.
            parsed = (WorkLogResponse) new Gson().fromJson(this.$args[0].toString(), new WorkLogResponseType().getType());
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (!(parsed instanceof Result.Failure)) {
            WorkLogResponse response = (WorkLogResponse) parsed;
            DbHandler dbHandler = DbHandler.Companion.getInstance();
            ArrayList<WorkLog> worklogs = response.getWorklogs();
            // Rows are written here using DbHandler's table and column names, all within one
            // transaction on this database.
            SQLiteDatabase writableDatabase = dbHandler.getWritableDatabase();
            try {
                // Rows written after this point are committed together, and only if
                // setTransactionSuccessful is called before endTransaction; otherwise they are all
                // rolled back.
                writableDatabase.beginTransaction();
                for (WorkLog log : worklogs) {
                    ContentValues values = new ContentValues();
                    values.put(dbHandler.workLogIdColumn, Long.valueOf(log.getId()));
                    values.put(dbHandler.workLogStatusColumn, Integer.valueOf(log.getStatusId()));
                    values.put(dbHandler.workLogCheckInColumn, log.getCheckIn());
                    values.put(dbHandler.workLogCheckOutColumn, log.getCheckOut());
                    // Booleans are stored as 1 or 0; for example, a manual check-in of true
                    // becomes the integer 1.
                    values.put(dbHandler.workLogManualCheckInColumn, Integer.valueOf(log.isManualCheckIn() ? 1 : 0));
                    values.put(dbHandler.workLogManualCheckOutColumn, Integer.valueOf(log.isManualCheckOut() ? 1 : 0));
                    values.put(dbHandler.workLogPostCreatedColumn, Integer.valueOf(log.isPostCreatedWorklog() ? 1 : 0));
                    // insert, or update the existing row with the same id
                    try {
                        // insertOrThrow throws when the row cannot be inserted, for example when a
                        // row with the same id exists. The catch then updates the row whose id
                        // matches, so a stored log is overwritten with these values.
                        writableDatabase.insertOrThrow(dbHandler.workLogTable, null, values);
                    } catch (Exception e) {
                        writableDatabase.update(dbHandler.workLogTable, values, dbHandler.workLogIdColumn + "=?",
                                new String[]{String.valueOf(log.getId())});
                    }
                }
                AppLoggingKt.log("DbHandler", "workLogs saved");
                // Reached only if every row was written; marking success here makes endTransaction
                // commit.
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                AppLoggingKt.log("DbHandler", "saveWorkLogs");
                AppLoggingKt.log("DbHandler", e);
                Intent errorIntent = new Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR");
                errorIntent.putExtra("payload", ErrorMapper.INSTANCE.mapToError(ErrorEnum.DB_ERROR, -20001L));
                AppUtilsKt.sendLocalBroadcast(SocketHelper.context, errorIntent);
            }
            // Runs after both the success path and the error path, closing the transaction begun
            // above.
            writableDatabase.endTransaction();
            // The update broadcast follows the commit or rollback, so receivers reading the table
            // see its final state.
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
        }
        // A parse failure still tells receivers to refresh, but sends no error broadcast.
        if ((parsed instanceof Result.Failure ? ((Result.Failure) parsed).exception : null) != null) {
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
        }
        return Unit.INSTANCE;
    }
}
