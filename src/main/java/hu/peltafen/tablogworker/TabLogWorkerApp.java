package hu.peltafen.tablogworker;

import android.app.Application;

import f.q.a0;
import f.q.q0;
import f.q.r0;

import g.c.f.q.a.g_2;

import hu.peltafen.tablogworker.model.lifecycle.AppLifecycleWatcher;

import k.d;
import k.r.a.a;
import k.r.b.h_2;
import k.r.b.i_2;

/**
 * Keeps a static reference to itself and serves one shared q0 through j().
 */
public final class TabLogWorkerApp extends Application implements r0 {

    public static TabLogWorkerApp instance;

    public final d viewModelStoreLazy = g_2.m0(ViewModelStoreFactory.INSTANCE);

    @Override
    public q0 j() {
        return (q0) viewModelStoreLazy.getValue();
    }

    /**
     * If onCreate has not run yet, the field is null and this method never returns normally.
     */
    public static TabLogWorkerApp getInstance() {
        TabLogWorkerApp app = TabLogWorkerApp.instance;
        if (app != null) {
            return app;
        }
        h_2.l("app");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the watcher is registered, so the watcher's callbacks can already reach the
        // application through getInstance.
        instance = this;

        a0.m.s.a(new AppLifecycleWatcher(this));
    }

    public static final class ViewModelStoreFactory extends i_2 implements a {
        public static final
        ViewModelStoreFactory INSTANCE = new ViewModelStoreFactory();

        public ViewModelStoreFactory() { super(0); }

        /**
         * Builds a fresh q0 on every call. Any sharing comes only from the holder in
         * viewModelStoreLazy.
         */
        @Override
        public Object b() {
            return new q0();
        }
    }
}
