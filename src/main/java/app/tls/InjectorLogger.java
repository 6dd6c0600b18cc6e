/*
 * Forwards each line from the OkHttp logging interceptor to Android logcat at debug level, tagged
 * "Injector".
 */
package app.tls;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class InjectorLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.d("Injector", message);
    }
}
