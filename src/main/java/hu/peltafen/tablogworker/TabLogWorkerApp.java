package hu.peltafen.tablogworker;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.work.Configuration;

import kotlin.LazyKt;

import hu.peltafen.tablogworker.model.lifecycle.AppLifecycleWatcher;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps a static reference to itself and serves one shared ViewModelStore through getViewModelStore().
 */
public final class TabLogWorkerApp extends Application implements ViewModelStoreOwner, Configuration.Provider {

    public static TabLogWorkerApp instance;

    public final Lazy viewModelStoreLazy = LazyKt.lazy(ViewModelStoreFactory.INSTANCE);

    @Override
    public ViewModelStore getViewModelStore() {
        return (ViewModelStore) viewModelStoreLazy.getValue();
    }

    /** WorkManager starts on first use with this (the library's manifest initializer isn't merged in this build). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * If onCreate has not run yet, the field is null and this method never returns normally.
     */
    public static TabLogWorkerApp getInstance() {
        TabLogWorkerApp app = TabLogWorkerApp.instance;
        if (app != null) {
            return app;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the watcher is registered, so the watcher's callbacks can already reach the
        // application through getInstance.
        instance = this;

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleWatcher(this));
    }

    public static final class ViewModelStoreFactory extends Lambda<Object> implements Function0<Object> {
        public static final
        ViewModelStoreFactory INSTANCE = new ViewModelStoreFactory();

        public ViewModelStoreFactory() { super(0); }

        /**
         * Builds a fresh ViewModelStore on every call. Any sharing comes only from the holder in
         * viewModelStoreLazy.
         */
        @Override
        public Object invoke() {
            return new ViewModelStore();
        }
    }
}
