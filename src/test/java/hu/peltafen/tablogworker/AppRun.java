package hu.peltafen.tablogworker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;

import app.db.DbHandler;
import app.pelsaza.SessionPrefs;
import app.network.dao.UserResponseType;
import app.socket.SocketHelper;
import app.tls.ApiServiceFactory;
import hu.peltafen.tablogworker.model.data.response.UserResponse;
import hu.peltafen.tablogworker.view.main.MainActivity;
import hu.peltafen.tablogworker.view.splash.SplashActivity;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Runs the app's main looper while its background work (network, coroutines) goes on, and shows what a screen shows. */
public final class AppRun {
    private AppRun() {
    }

    /** Idles the main looper until the value is there (at most 15 s), and returns it. */
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Signs in on the stand-in the way the app stores a session: a fresh database, no socket left over, the session saved, the socket connected. */
    public static UserResponse signIn(String email, String password) throws Exception {
        freshDatabase();
        SocketHelper.INSTANCE.disconnect();
        waitFor(() -> !SocketHelper.INSTANCE.isConnected());
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        String json = ApiServiceFactory.createApiService().login(body).execute().body().string();
        UserResponse session = new Gson().fromJson(json, new UserResponseType().getType());
        DbHandler.Companion.getInstance().saveLoginData(session, true);
        SocketHelper.INSTANCE.connect(session.getAccessToken());
        waitFor(() -> SocketHelper.INSTANCE.isConnected());
        return session;
    }

    /** This test's database, work manager and broadcasts: these singletons outlive a test's application. */
    public static void freshDatabase() throws Exception {
        Field instance = DbHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManagerImpl.setDelegate(null);
        // and a new local broadcast manager: an earlier test's screens, still registered on the old one, hear none of this test's events
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // fresh preferences too (like these singletons, they outlive a test), on a device that has shown the tutorial
        SessionPrefs.INSTANCE.getEditPref().clear().putBoolean("tutorial_shown", true).commit();
    }

    /** The next activity the given one started, once it has. */
    public static Intent nextActivity(Activity activity) throws InterruptedException {
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** The app's start with a stored session: the splash (null: from the launcher) goes on to the dashboard, whose intent it returns. */
    public static Intent dashboardFromSplash(Intent splash) throws InterruptedException {
        Intent next = nextActivity(Robolectric.buildActivity(SplashActivity.class, splash).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The texts the screen shows. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a view (a dialog's window, a list) shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the middle of the view where its window shows it, as a finger would: the touch reaches what is drawn there. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the screen as target/screenshots/NAME.png (real pixels only under @GraphicsMode(NATIVE)). */
    public static void screenshot(Activity activity, String name) throws Exception {
        screenshot(activity.getWindow(), name);
    }

    /** Saves a window (a dialog's) the same way. */
    public static void screenshot(Window window, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        View root = window.getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshots/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
