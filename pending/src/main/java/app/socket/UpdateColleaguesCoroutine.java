package app.socket;

import hu.peltafen.tablogworker.model.data.ColleagueState;
import hu.peltafen.tablogworker.util.AppLoggingKt;

import app.db.DbHandler;
import app.emergency.tasks.events.ActionListener;
import g.c.f.q.a.g_2;

@k.o.j.a.e_2(c = "hu.peltafen.tablogworker.model.socket.SocketHelper$onUpdateColleagues$1$1", f = "SocketHelper.kt", l = {}, m = "invokeSuspend")
public final class UpdateColleaguesCoroutine extends k.o.j.a.h_2 implements k.r.a.p {
    public final Object[] args;
    public final ActionListener listener;

    public UpdateColleaguesCoroutine(Object[] args, ActionListener listener, k.o.d<? super UpdateColleaguesCoroutine> completion) {
        super(2, (k.o.d) completion);
        this.args = args;
        this.listener = listener;
    }

    @Override
    public final k.o.d<k.l_2> a(Object scope, k.o.d<?> completion) {
        // The new instance keeps no scope because its body never reads one.
        return (k.o.d<k.l_2>) (k.o.d) new UpdateColleaguesCoroutine(this.args, this.listener, (k.o.d) completion);
    }

    @Override
    public Object j(Object scope, Object completion) {
        // Runs the body directly with this instance's args and listener instead of creating a copy
        // first.
        l.a.y coroutineScope = (l.a.y) scope;
        k.o.d continuation = (k.o.d) completion;
        Object[] args = this.args;
        ActionListener listener = this.listener;
        if (continuation != null) {
            continuation.d();
        }
        g_2.U0(k.l_2.a);
        try {
            AppLoggingKt.log("SocketHelper", String.valueOf(args[0]));
            // A null or malformed args[0] is only logged, and both the update and the listener
            // call are skipped.
            ColleagueState colleagueState = (ColleagueState) new g.c.d.k_2().b(args[0].toString(), new g.c.d.f0.a<ColleagueState>() {
            }.b);
            // The database is updated before the listener runs, so a handler that reads it sees
            // the new status.
            DbHandler.Companion.getInstance().updateWorkLogStatus(colleagueState.getStatus(), colleagueState.getId());
            listener.onAction("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES", colleagueState);
        } catch (Exception e) {
            AppLoggingKt.log("SocketHelper", e);
        }
        return k.l_2.a;
    }

    @Override
    public final Object g(Object result) {
        // The body matches j. Exceptions are logged and never rethrown, so a bad payload still
        // ends in a normal return.
        g_2.U0(result);
        try {
            AppLoggingKt.log("SocketHelper", String.valueOf(args[0]));
            ColleagueState colleagueState = (ColleagueState) new g.c.d.k_2().b(args[0].toString(), new g.c.d.f0.a<ColleagueState>() {
            }.b);
            DbHandler.Companion.getInstance().updateWorkLogStatus(colleagueState.getStatus(), colleagueState.getId());
            listener.onAction("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES", colleagueState);
        } catch (Exception e) {
            AppLoggingKt.log("SocketHelper", e);
        }
        return k.l_2.a;
    }
}
