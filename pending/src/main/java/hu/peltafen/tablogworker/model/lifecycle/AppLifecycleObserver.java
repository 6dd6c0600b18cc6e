/*
 * Logs app start and stop events and ties the socket connection to them: the start handler may
 * connect, the stop handler always disconnects, and the destroy handler does nothing.
 */
package hu.peltafen.tablogworker.model.lifecycle;

import androidx.annotation.Keep;

import app.db.DbHandler;
import app.socket.SocketHelper;

import f.q.m_2;
import f.q.q;
import f.q.z;

import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.util.AppLoggingKt;

/**
 * Class that listens to the app lifecycle events
 */
@Keep
public final class AppLifecycleObserver
        implements q {

    @z(m_2.a.ON_START)
    public final void onAppForegrounded() {
        AppLoggingKt.log("AppLifecycleObserver", "ON_START");
        User user;

        Object object = DbHandler.Companion.getInstance().getUser();
        if (object instanceof User) {
            user = (User)object;
        } else {
            user = null;
        }
        Object token = DbHandler.Companion.getInstance().getToken();

        // Connects only for a stored user with a complete profile and a non-empty string token;
        // the && chain reaches the CharSequence cast only after instanceof String passes.
        if ( user != null && user.getCompleteProfile() && token instanceof String && !(((CharSequence)token).length() == 0)) {
            SocketHelper.INSTANCE.connect((String)token);
        }
    }

    @z(m_2.a.ON_STOP)
    public final void onAppBackgrounded() {
        AppLoggingKt.log("AppLifecycleObserver", "ON_STOP");
        SocketHelper.INSTANCE.disconnect();
    }

    @z(m_2.a.ON_DESTROY)
    public final void onAppDestroyed() {
    }

}
