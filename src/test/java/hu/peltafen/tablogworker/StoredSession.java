package hu.peltafen.tablogworker;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.db.DbHandler;
import app.network.dao.UserResponseType;
import app.tls.ApiServiceFactory;
import hu.peltafen.tablogworker.model.data.response.UserResponse;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A logged-in user as the app stores one, and the stand-in's operator calls. */
public final class StoredSession {
    private StoredSession() {
    }

    /**
     * Logs in on the stand-in and stores the session as the login does. DbHandler keeps one helper per process, made with
     * the application of the test that first asked for it: each Robolectric test has its own application and data
     * directory, so the helper is made anew for this test's one.
     */
    public static UserResponse of(String email, String password) throws Exception {
        Field helper = DbHandler.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        String json = ApiServiceFactory.createApiService().login(body).execute().body().string();
        UserResponse session = new Gson().fromJson(json, new UserResponseType().getType());
        DbHandler.Companion.getInstance().saveLoginData(session, true);
        return session;
    }

    /** POST /operator/PATH with a JSON body; returns the answer's body. */
    public static String operator(String path, String json) throws Exception {
        Request request = new Request.Builder().url("https://api.worker-service.example/operator/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
