/*
 * Process lifecycle observer that TabLogWorkerApp registers in its onCreate. On start it connects
 * the socket when stored login data allows, on stop it disconnects, and on destroy it clears the
 * app's shared ViewModelStore; create, resume and pause do nothing.
 */
package hu.peltafen.tablogworker.model.lifecycle;

import app.db.DbHandler;
import app.socket.SocketHelper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import hu.peltafen.tablogworker.TabLogWorkerApp;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.util.AppLoggingKt;

import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleWatcher
        implements
        DefaultLifecycleObserver {
    /**
     * Kept to reach the app's viewModelStoreLazy on destroy.
     */
    public final TabLogWorkerApp application;

    public AppLifecycleWatcher(TabLogWorkerApp mApplication) {
        Intrinsics.checkNotNullParameter(mApplication, "mApplication");
        this.application = mApplication;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");

        AppLoggingKt.log("AppLifecycleObserver", "ON_STOP");
        // Disconnects on every stop, whatever the start handler did.
        SocketHelper.INSTANCE.disconnect();
    }

    /**
     * Reads the store through the same lazy holder as getViewModelStore, so it clears the shared
     * instance; if nothing had asked for it yet, this first creates an empty one.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");

        ((ViewModelStore) application.viewModelStoreLazy.getValue()).clear();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");

        AppLoggingKt.log("AppLifecycleObserver", "ON_START");
        User user;

        Object object = DbHandler.Companion.getInstance().getUser();
        if (object instanceof User) {
            user = (User)object;
        } else {
            user = null;
        }
        Object token = DbHandler.Companion.getInstance().getToken();

        // Needs a user with a complete profile and a non-empty String token; otherwise the socket
        // stays unconnected.
        if ( user != null && user.getCompleteProfile() && token instanceof String && !(((CharSequence)token).length() == 0)) {
            SocketHelper.INSTANCE.connect((String)token);
        }
    }
}
