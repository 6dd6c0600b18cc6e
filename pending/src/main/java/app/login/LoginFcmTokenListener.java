package app.login;

import app.tls.ApiServiceFactory;
import app.network.dao.DaoResolver;
import app.network.dao.NoOpCallback;
import app.db.DbHandler;

import g.c.a.b.n.i_2;

import hu.peltafen.tablogworker.util.AppLoggingKt;

import java.util.HashMap;
import java.util.Locale;

import k.r.b.h_2;

import m.k0;

public final class LoginFcmTokenListener implements g.c.a.b.n.d {
    public static final LoginFcmTokenListener INSTANCE = new LoginFcmTokenListener();

    public LoginFcmTokenListener() {
    }

    @Override
    public final void a(i_2 iVar) {
        // If fetching the token failed, only the task's exception is logged. Nothing is sent to
        // the server in that case.
        if (!iVar.n()) {
            AppLoggingKt.log("LoginViewModel", "Fetching FCM registration token failed");
            Exception i = iVar.i();
            h_2.c(i);
            h_2.d(i, "task.exception!!");
            AppLoggingKt.log("LoginViewModel", i);
            return;
        }
        String str = (String) iVar.j();
        h_2.c(str);
        AppLoggingKt.log("LoginViewModel", "FCM registration token received");
        // The auth header uses the stored login token, so this only succeeds after login has saved
        // a token.
        String auth = h_2.j("Bearer ", new DbHandler().getToken());
        // register the push token together with the device language
        HashMap map = new HashMap();
        map.put("deviceToken", str);
        // This is the language code of the default locale, for example "en".
        String language = Locale.getDefault().getLanguage();
        map.put("language", language);
        o.d<k0> call = ApiServiceFactory.createApiService().updateDeviceToken(auth, map);
        // The call is kept in DaoResolver.deviceTokenCall before it is enqueued. The response is
        // discarded by NoOpCallback.
        DaoResolver.deviceTokenCall = call;
        if (call != null) {
            call.S(new NoOpCallback());
        }
    }
}
