package app.socket;

import android.content.Intent;

import hu.peltafen.tablogworker.model.data.response.WorkLogSingleResponse;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;

import app.db.DbHandler;
import g.c.f.q.a.g_2;

@k.o.j.a.e_2(c = "hu.peltafen.tablogworker.model.socket.SocketHelper$onBreakStarted$1$1", f = "SocketHelper.kt", l = {}, m = "invokeSuspend")
public final class BreakStartedCoroutine extends k.o.j.a.h_2 implements k.r.a.p {
    public Object scope;
    public final Object[] args;

    public BreakStartedCoroutine(Object[] args, k.o.d<? super BreakStartedCoroutine> completion) {
        super(2, (k.o.d) completion);
        this.args = args;
    }

    @Override
    public final k.o.d<k.l_2> a(Object scope, k.o.d<?> completion) {
        // Each call gets a fresh instance that shares the captured args but has its own scope and
        // completion.
        BreakStartedCoroutine coroutine = new BreakStartedCoroutine(this.args, (k.o.d) completion);
        coroutine.scope = scope;
        return (k.o.d<k.l_2>) (k.o.d) coroutine;
    }

    @Override
    public Object j(Object scope, Object completion) {
        l.a.y coroutineScope = (l.a.y) scope;
        BreakStartedCoroutine coroutine = new BreakStartedCoroutine(this.args, (k.o.d) completion);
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
        Object parsed;
        try {
            // The string form of args[0] is deserialised as a WorkLogSingleResponse. A null or
            // malformed payload throws here and lands in the catch.
            parsed = (WorkLogSingleResponse) new g.c.d.k_2().b(args[0].toString(), new g.c.d.f0.a<WorkLogSingleResponse>() {
            }.b);
        } catch (Throwable th) {
            parsed = g_2.B(th);
        }
        if (!(parsed instanceof k.g_2.a)) {
            WorkLogSingleResponse response = (WorkLogSingleResponse) parsed;
            // The log is saved before broadcasting, so receivers that reload from the database see
            // the new work log.
            DbHandler.Companion.getInstance().saveWorkLog(response.getWorklog());
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_BREAK_STARTED"));
        }
        // This branch sends the same two actions without touching the database.
        if (k.g_2.a(parsed) != null) {
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"));
            AppUtilsKt.sendLocalBroadcast(SocketHelper.context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_BREAK_STARTED"));
        }
        return k.l_2.a;
    }
}
