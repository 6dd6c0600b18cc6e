/*
 * Receives the result of an FCM token request. On success it sends the token and the device
 * language to updateDeviceToken, using the stored auth token; on failure it only logs. The single
 * shared INSTANCE has no state of its own.
 */
package app.login;

import app.tls.ApiServiceFactory;
import app.network.dao.DaoResolver;
import app.network.dao.NoOpCallback;
import app.db.DbHandler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import hu.peltafen.tablogworker.util.AppLoggingKt;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;

public final class LoginFcmTokenListener implements OnCompleteListener<String> {
    public static final LoginFcmTokenListener INSTANCE = new LoginFcmTokenListener();

    public LoginFcmTokenListener() {
    }

    @Override
    public final void onComplete(Task<String> iVar) {
        if (!iVar.isSuccessful()) {
            AppLoggingKt.log("LoginViewModel", "Fetching FCM registration token failed");
            Exception i = iVar.getException();
            if (i != null) {
                AppLoggingKt.log("LoginViewModel", i);
            }
            // A failed task stops here, so no request is made without a token.
            return;
        }
        String str = iVar.getResult();
        // A successful task with a null result throws here rather than sending an empty token.
        Intrinsics.checkNotNull(str);
        AppLoggingKt.log("LoginViewModel", "FCM registration token received");
        String auth = Intrinsics.stringPlus("Bearer ", new DbHandler().getToken());
        // register the push token together with the device language
        HashMap map = new HashMap();
        map.put("deviceToken", str);
        // This is the ISO language code of the default locale, for example "en", not a full locale
        // tag.
        String language = Locale.getDefault().getLanguage();
        map.put("language", language);
        Call<ResponseBody> call = ApiServiceFactory.createApiService().updateDeviceToken(auth, map);
        // The call is kept in DaoResolver.deviceTokenCall before it is enqueued, and its response
        // goes to NoOpCallback.
        DaoResolver.deviceTokenCall = call;
        if (call != null) {
            call.enqueue(new NoOpCallback());
        }
    }
}
