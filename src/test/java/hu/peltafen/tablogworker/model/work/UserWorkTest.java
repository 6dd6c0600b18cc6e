package hu.peltafen.tablogworker.model.work;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import app.db.DbHandler;
import app.network.dao.UserResponseType;
import app.socket.SocketHelper;
import app.tls.ApiServiceFactory;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.model.data.response.UserResponse;
import hu.peltafen.tablogworker.view.main.MainActivity;
import hu.peltafen.tablogworker.view.splash.SplashActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Background refresh: the stand-in changes the user, its updateUsers event reaches the database through UserWork. */
@RunWith(RobolectricTestRunner.class)
public class UserWorkTest {
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void workManager() {
        // Robolectric runs no content provider of the manifest, so WorkManager's startup provider doesn't initialise it:
        // the test does, once a run (it keeps one instance per process, as on a device), running each work at once
        if (WorkManagerImpl.getInstance() == null) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().setExecutor(Runnable::run).build());
        }
    }

    @After
    public void close() {
        SocketHelper.INSTANCE.disconnect();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    static void operator(String path, String json) throws Exception {
        Request request = new Request.Builder().url("https://api.worker-service.example/operator/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    @Test
    public void aNameChangedOnTheServerReachesTheDatabase() throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("email", "david.szabo@staff.example");
        body.put("password", "David-2024!");
        String json = ApiServiceFactory.createApiService().login(body).execute().body().string();
        UserResponse session = new Gson().fromJson(json, new UserResponseType().getType());
        DbHandler.Companion.getInstance().saveLoginData(session, true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppRun.nextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppRun.waitFor(() -> SocketHelper.INSTANCE.isConnected());

        try {
            operator("user", "{\"email\":\"david.szabo@staff.example\",\"lastName\":\"Szabo-Renamed\"}");
            AppRun.waitFor(() -> "Szabo-Renamed".equals(((User) DbHandler.Companion.getInstance().getUser()).getLastName()));
        } finally {
            operator("user", "{\"email\":\"david.szabo@staff.example\",\"lastName\":\"Szabo\"}");
        }
    }
}
