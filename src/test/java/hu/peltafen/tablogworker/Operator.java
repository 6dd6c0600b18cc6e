package hu.peltafen.tablogworker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.io.UncheckedIOException;

/** The stand-in's operator calls (what the backend's own staff or events would change). */
public final class Operator {
    private Operator() {
    }

    /** POST /operator/PATH with a JSON body; returns the answer's body. */
    public static String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url("https://api.worker-service.example/operator/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** GET /operator/state: the stand-in's whole state (users, worklogs, meetings, reservations, ...); usable in waitFor. */
    public static JsonObject state() {
        Request request = new Request.Builder().url("https://api.worker-service.example/operator/state").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The stand-in's record of the user with that email. */
    public static JsonObject user(String email) {
        for (JsonElement user : state().getAsJsonArray("users")) {
            if (email.equals(user.getAsJsonObject().get("email").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + email);
    }
}
