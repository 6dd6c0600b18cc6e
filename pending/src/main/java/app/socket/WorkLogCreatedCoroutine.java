package app.socket;

import android.content.Context;
import android.content.Intent;

import hu.peltafen.tablogworker.model.data.WorkLog;
import hu.peltafen.tablogworker.model.data.response.WorkLogSingleResponse;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;

import app.db.DbHandler;
import app.errors.ErrorMapper;
import g.c.f.q.a.g_2;

@k.o.j.a.e_2(c = "hu.peltafen.tablogworker.model.socket.SocketHelper$onWorkLogCreated$1$1", f = "SocketHelper.kt", l = {}, m = "invokeSuspend")
public final class WorkLogCreatedCoroutine extends k.o.j.a.h_2 implements k.r.a.p {
    public Object scope;
    public final Object[] args;

    public WorkLogCreatedCoroutine(Object[] args, k.o.d<? super WorkLogCreatedCoroutine> completion) {
        super(2, (k.o.d) completion);
        this.args = args;
    }

    @Override
    public final k.o.d<k.l_2> a(Object scope, k.o.d<?> completion) {
        WorkLogCreatedCoroutine coroutine = new WorkLogCreatedCoroutine(this.args, (k.o.d) completion);
        coroutine.scope = scope;
        return (k.o.d<k.l_2>) (k.o.d) coroutine;
    }

    @Override
    public Object j(Object scope, Object completion) {
        l.a.y coroutineScope = (l.a.y) scope;
        WorkLogCreatedCoroutine coroutine = new WorkLogCreatedCoroutine(this.args, (k.o.d) completion);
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
            // A failure while logging is caught, so it never stops the payload from being
            // processed.
            AppLoggingKt.log("SocketHelper", String.valueOf(args[0]));
        } catch (Throwable th) {
            g_2.B(th);
        }
        Object worklog;
        try {
            // Only the work log is kept from the response. A null or unparseable args[0] throws
            // here and is caught.
            worklog = ((WorkLogSingleResponse) new g.c.d.k_2().b(args[0].toString(), new g.c.d.f0.a<WorkLogSingleResponse>() {
            }.b)).getWorklog();
        } catch (Throwable th) {
            worklog = g_2.B(th);
        }
        if (!(worklog instanceof k.g_2.a)) {
            // The log is saved before the refresh broadcast, so receivers reloading from the
            // database see it.
            DbHandler.Companion.getInstance().saveWorkLog((WorkLog) worklog);
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
        }
        // This path sends the refresh, then an error action whose payload is UNKNOWN_ERROR mapped
        // with no code.
        if (k.g_2.a(worklog) != null) {
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
            Context context = SocketHelper.context;
            Intent intent = new Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR");
            intent.putExtra("payload", ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null));
            AppUtilsKt.sendLocalBroadcast(context, intent);
        }
        return k.l_2.a;
    }
}
