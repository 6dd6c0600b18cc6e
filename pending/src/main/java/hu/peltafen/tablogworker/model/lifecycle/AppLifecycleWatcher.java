package hu.peltafen.tablogworker.model.lifecycle;

import app.db.DbHandler;
import app.socket.SocketHelper;

import f.q.e_2;
import f.q.f_2;
import f.q.q0;
import f.q.r;

import hu.peltafen.tablogworker.TabLogWorkerApp;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.util.AppLoggingKt;

import k.r.b.h_2;

/**
 * Registered from TabLogWorkerApp.onCreate. It repeats AppLifecycleObserver's connect and
 * disconnect rules, including its log tag.
 */
public final class AppLifecycleWatcher
        implements
        f_2 {
    public final TabLogWorkerApp application;

    public AppLifecycleWatcher(TabLogWorkerApp mApplication) {
        h_2.e(mApplication, "mApplication");
        this.application = mApplication;
    }

    @Override
    public void a(r owner) {
        e_2.d(this, owner);
    }

    @Override
    public void c(r owner) {
        e_2.a(this, owner);
    }

    @Override
    public void e(r owner) {
        e_2.c(this, owner);
    }

    /**
     * Logs ON_STOP and disconnects the socket regardless of the stored user or token.
     */
    @Override
    public void f(r owner) {
        h_2.e(owner, "owner");

        AppLoggingKt.log("AppLifecycleObserver", "ON_STOP");
        SocketHelper.INSTANCE.disconnect();
    }

    /**
     * Acts on the store held by the application, which is the same holder that j() reads.
     */
    @Override
    public void b(r owner) {
        h_2.e(owner, "owner");

        ((q0) application.viewModelStoreLazy.getValue()).a();
    }

    /**
     * Uses the same gate as AppLifecycleObserver: a stored User, a complete profile, and a
     * non-empty String token. If any is missing, no connection is attempted.
     */
    @Override
    public void g(r owner) {
        h_2.e(owner, "owner");

        AppLoggingKt.log("AppLifecycleObserver", "ON_START");
        User user;

        Object object = DbHandler.Companion.getInstance().getUser();
        if (object instanceof User) {
            user = (User)object;
        } else {
            user = null;
        }
        Object token = DbHandler.Companion.getInstance().getToken();

        if ( user != null && user.getCompleteProfile() && token instanceof String && !(((CharSequence)token).length() == 0)) {
            SocketHelper.INSTANCE.connect((String)token);
        }
    }
}
