package app.socket;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import hu.peltafen.tablogworker.model.data.response.WorkLogDeleteResponse;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;

import app.db.DbHandler;
import app.errors.ErrorMapper;
import g.c.f.q.a.g_2;

@k.o.j.a.e_2(c = "hu.peltafen.tablogworker.model.socket.SocketHelper$onWorkLogDeleted$1$1", f = "SocketHelper.kt", l = {}, m = "invokeSuspend")
public final class WorkLogDeletedCoroutine extends k.o.j.a.h_2 implements k.r.a.p {
    public Object scope;
    public final Object[] args;

    public WorkLogDeletedCoroutine(Object[] args, k.o.d<? super WorkLogDeletedCoroutine> completion) {
        super(2, (k.o.d) completion);
        this.args = args;
    }

    @Override
    public final k.o.d<k.l_2> a(Object scope, k.o.d<?> completion) {
        WorkLogDeletedCoroutine coroutine = new WorkLogDeletedCoroutine(this.args, (k.o.d) completion);
        coroutine.scope = scope;
        return (k.o.d<k.l_2>) (k.o.d) coroutine;
    }

    @Override
    public Object j(Object scope, Object completion) {
        l.a.y coroutineScope = (l.a.y) scope;
        WorkLogDeletedCoroutine coroutine = new WorkLogDeletedCoroutine(this.args, (k.o.d) completion);
        coroutine.scope = coroutineScope;
        k.l_2 unit = k.l_2.a;
        coroutine.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object result) {
        g_2.U0(result);
        l.a.y coroutineScope = (l.a.y) this.scope;
        Object[] args = this.args;
        try {
            AppLoggingKt.log("SocketHelper", String.valueOf(args[0]));
        } catch (Throwable th) {
            g_2.B(th);
        }
        Object parsed;
        try {
            // Only the id is used. It is boxed so one variable can hold either the id or what
            // g_2.B returns.
            long id = ((WorkLogDeleteResponse) new g.c.d.k_2().b(args[0].toString(), new g.c.d.f0.a<WorkLogDeleteResponse>() {
            }.b)).getId();
            parsed = new Long(id);
        } catch (Throwable th) {
            parsed = g_2.B(th);
        }
        if (!(parsed instanceof k.g_2.a)) {
            // Unboxed through Number, matching the Long stored above.
            long workLogId = ((Number) parsed).longValue();
            DbHandler dbHandler = DbHandler.Companion.getInstance();
            SQLiteDatabase writableDatabase = dbHandler.getWritableDatabase();
            try {
                // The delete is committed only if setTransactionSuccessful is reached. Otherwise
                // ending the transaction rolls it back.
                writableDatabase.beginTransaction();
                // The id is bound as a parameter rather than concatenated. An id with no matching
                // row deletes nothing and still reaches the success mark.
                writableDatabase.delete(dbHandler.workLogTable, dbHandler.workLogIdColumn + "=?", new String[]{String.valueOf(workLogId)});
                AppLoggingKt.log("DbHandler", "work log deleted");
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                AppLoggingKt.log("DbHandler", "deleteWorkLog");
                AppLoggingKt.log("DbHandler", e);
                ErrorMapper.instance.mapToError(ErrorEnum.DB_ERROR, -20001L);
            }
            writableDatabase.endTransaction();
            // The refresh is broadcast whether the delete committed or rolled back.
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
        }
        // This branch leaves the table untouched and sends the refresh plus an error action
        // carrying UNKNOWN_ERROR with no code.
        if (k.g_2.a(parsed) != null) {
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
            Context context = SocketHelper.context;
            Intent intent = new Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR");
            intent.putExtra("payload", ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null));
            AppUtilsKt.sendLocalBroadcast(context, intent);
        }
        return k.l_2.a;
    }
}
