package hu.peltafen.tablogworker.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.db.DbHandler;
import app.network.dao.DaoResolver;
import app.network.dao.UserResponseType;
import app.tls.ApiServiceFactory;
import app.view.main.MainViewModel;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.model.data.WorkLog;
import hu.peltafen.tablogworker.model.data.response.UserResponse;
import hu.peltafen.tablogworker.model.enums.WorkState;
import hu.peltafen.tablogworker.model.session.SessionService;
import kotlin.Pair;

/** The dashboard's work-state actions against the backend stand-in: QR check-in, a break, the manual check-out, ending away; the state and time rules. */
@RunWith(RobolectricTestRunner.class)
public class WorkStateTest {
    private static final long MIN = 60000L;
    private static final long STEP = 5000L;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** From the app's start with a stored session to the dashboard, camera permission granted and a back camera present. */
    private static MainActivity dashboard(String email, String password) throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Dexter keeps its request state in a static: start from none (an earlier dashboard may have asked without an answer).
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        AppRun.signIn(email, password);
        Intent next = AppRun.dashboardFromSplash(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return main;
    }

    /** The detector's part: a QR code with this text found in a camera frame. */
    private static void scan(MainActivity main, String url) {
        Barcode code = new Barcode();
        code.format = Barcode.QR_CODE;
        code.rawValue = url;
        code.displayValue = url;
        SparseArray<Barcode> codes = new SparseArray<>();
        codes.append(0, code);
        main.qrCodeProcessor.receiveDetections(new Detector.Detections<>(codes, new Frame.Metadata(), true));
    }

    private static JsonArray worklogs(long userId) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : Operator.state().getAsJsonArray("worklogs")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                mine.add(e);
            }
        }
        return mine;
    }

    /** The user's last log of the status on the stand-in (an open one if asked), or null. */
    private static JsonObject lastLog(long userId, int status, boolean open) {
        JsonObject found = null;
        for (JsonElement e : worklogs(userId)) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("statusId").getAsInt() == status && (!open || log.get("checkOut").isJsonNull())) {
                found = log;
            }
        }
        return found;
    }

    /** The text of that view in the dialog showing, or null. */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static boolean started(String action) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (SessionService.class.getName().equals(i.getComponent().getClassName()) && action.equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aQrCodeOfTheCheckInHostChecksInAndAnotherHostsCodeIsIgnored() throws Exception {
        MainActivity main = dashboard("hanna.molnar@staff.example", "Hanna-2024!");
        assertEquals(WorkState.CHECKED_OUT, main.getMainViewModel().workState);
        assertTrue(AppRun.texts(main).contains("Checked out"));
        assertFalse(main.scanPending);

        // Another host's code: nothing is sent; the scan ends after its 6 s and a tap on the preview starts the next.
        scan(main, "https://qr.other.example/hq-entrance-7f3a");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(main.scanPending);
        assertEquals("Tap to scan a QR code", main.getMainViewModel().headerText.get());
        assertNull(lastLog(109, 1, true));
        assertEquals(WorkState.CHECKED_OUT, main.getMainViewModel().workState);
        main.getBinding().roundPreview.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.scanPending);

        scan(main, "https://qr.example/hq-entrance-7f3a");
        assertEquals("Checked in. Have a good day!", AppRun.waitFor(() -> dialogText(R.id.title)));
        assertEquals(WorkState.CHECKED_IN, main.getMainViewModel().workState);
        WorkLog row = (WorkLog) DbHandler.Companion.getInstance().getActiveWorkLog();
        JsonObject held = lastLog(109, 1, true);
        assertEquals(held.get("id").getAsLong(), row.getId());
        assertEquals(1, row.getStatusId());
        assertTrue(started(SessionService.ACTION_START));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(AppRun.texts(main).contains("Checked in"));
    }

    @Test
    public void aTenMinuteBreakStartsAndEndsThenTheCheckOutDialogShowsTheDaysTimesAndChecksOut() throws Exception {
        MainActivity main = dashboard("istvan.balogh@staff.example", "Istvan-2024!");
        assertEquals(WorkState.CHECKED_IN, main.getMainViewModel().workState);

        main.getBinding().workLogBreakStartBackground.performClick();
        Dialog breakDialog = AppRun.waitFor(ShadowDialog::getLatestDialog);
        breakDialog.findViewById(R.id.break_10_minutes).performClick();
        breakDialog.findViewById(R.id.start_action_background).performClick();
        AppRun.waitFor(() -> main.getMainViewModel().workState == WorkState.ON_BREAK);
        JsonObject started = lastLog(110, 4, false);
        long planned = started.get("checkOut").getAsLong() - started.get("checkIn").getAsLong();
        assertTrue("10 minutes, got " + planned, Math.abs(planned - 10 * MIN) < 1000);

        main.getBinding().workLogBreakStopBackground.performClick();
        AppRun.waitFor(() -> main.getMainViewModel().workState == WorkState.CHECKED_IN);

        main.getBinding().workLogWorkStopBackground.performClick();
        AppRun.waitFor(() -> dialogText(R.id.dialog_end_work_sum_time_label));
        // The day's times as the stand-in holds them (read around the dialog's text: the minute may turn meanwhile).
        String before = expectedTimes(110);
        String shown = dialogText(R.id.dialog_end_work_sum_time_label);
        String after = expectedTimes(110);
        assertTrue(shown + " vs " + before, shown.equals(before) || shown.equals(after));

        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.close_action_background).performClick();
        assertEquals("Checked out. See you soon!", AppRun.waitFor(() -> dialogText(R.id.title)));
        // His seeded log has status 1 (a QR check-in); checked out today, the work day is closed.
        assertEquals(WorkState.CLOSED, main.getMainViewModel().workState);
        assertNull(lastLog(110, 1, true));
        assertTrue(started(SessionService.ACTION_STOP));
    }

    @Test
    public void endingAwayShowsTheNewStateAtOnce() throws Exception {
        MainActivity main = dashboard("david.szabo@staff.example", "David-2024!");
        User david = (User) DbHandler.Companion.getInstance().getUser();
        assertTrue(AppRun.texts(main).contains("Away"));
        try {
            main.getBinding().workLogWorkAwayBackground.performClick();
            AppRun.waitFor(() -> AppRun.texts(main).contains("Checked out"));
            assertEquals(View.VISIBLE, main.getMainViewModel().workStartActionVisibility.get());
            assertEquals(View.GONE, main.getMainViewModel().workAwayActionVisibility.get());
        } finally {
            // David stays the away colleague of the other tests.
            DaoResolver.fetchAwayUsers(david.getAwayFrom(), david.getAwayTo());
        }
    }

    /** "Work h:mm, break h:mm" from the stand-in's work logs of today for this user. */
    private static String expectedTimes(long userId) {
        long now = System.currentTimeMillis();
        long work = 0;
        long pause = 0;
        for (JsonElement e : worklogs(userId)) {
            JsonObject log = e.getAsJsonObject();
            long in = log.get("checkIn").getAsLong();
            if (!android.text.format.DateUtils.isToday(in)) {
                continue;
            }
            long out = log.get("checkOut").isJsonNull() ? now : log.get("checkOut").getAsLong();
            if (log.get("statusId").getAsInt() == 4) {
                pause += out - in;
            } else {
                work += out - in;
            }
        }
        return String.format("Work %d:%02d, break %d:%02d", work / 3600000, work / 60000 % 60, pause / 3600000, pause / 60000 % 60);
    }

    @Test
    public void workStateAndTimeRules() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        AppRun.freshDatabase();
        DbHandler db = DbHandler.Companion.getInstance();
        Map<String, String> body = new HashMap<>();
        body.put("email", "hanna.molnar@staff.example");
        body.put("password", "Hanna-2024!");
        JsonObject login = new Gson().fromJson(ApiServiceFactory.createApiService().login(body).execute().body().string(), JsonObject.class);
        login.getAsJsonObject("user").add("workLogs", new JsonArray());
        UserResponse session = new Gson().fromJson(login, new UserResponseType().getType());
        assertNull(db.saveLoginData(session, true));
        MainViewModel vm = new MainViewModel((action, data) -> { });
        // logs a few seconds apart, so all of them start today unless the test runs in the day's first minutes
        long now = System.currentTimeMillis();

        vm.refreshWorkState();
        assertEquals(WorkState.CHECKED_OUT, vm.workState);
        assertEquals(new Pair<>(0L, 0L), vm.calculateWorkTimes());

        // A closed QR day (status 1 checked out today) closes the day; a closed manual one (status 2) leaves it checked out.
        db.saveWorkLog(new WorkLog(1, 2, now - 50 * STEP, now - 45 * STEP, true, true, false));
        vm.refreshWorkState();
        assertEquals(WorkState.CHECKED_OUT, vm.workState);
        db.saveWorkLog(new WorkLog(2, 1, now - 40 * STEP, now - 35 * STEP, false, false, false));
        vm.refreshWorkState();
        assertEquals(WorkState.CLOSED, vm.workState);

        // An open log is the state; a break running now (a higher id) is ON_BREAK.
        db.saveWorkLog(new WorkLog(3, 1, now - 30 * STEP, null, false, false, false));
        vm.refreshWorkState();
        assertEquals(WorkState.CHECKED_IN, vm.workState);
        db.saveWorkLog(new WorkLog(4, 4, now - 20 * STEP, now - 10 * STEP, false, false, false));
        db.saveWorkLog(new WorkLog(5, 4, now - 5 * STEP, now + 5 * STEP, false, false, false));
        vm.refreshWorkState();
        assertEquals(WorkState.ON_BREAK, vm.workState);

        // Work: statuses 1 and 2, open ones up to now; breaks: status 4 (a running one with its planned end); other statuses count nothing.
        db.saveWorkLog(new WorkLog(6, 3, now - 9 * STEP, now - 8 * STEP, false, false, false));
        Pair<Long, Long> times = vm.calculateWorkTimes();
        long work = 5 * STEP + 5 * STEP + (System.currentTimeMillis() - (now - 30 * STEP));
        assertTrue(times.getFirst() + " vs " + work, Math.abs(times.getFirst() - work) < 2000);
        assertEquals(20 * STEP, (long) times.getSecond());

        // An away period covering now wins over the work log.
        login.getAsJsonObject("user").addProperty("awayFrom", now - 60 * STEP);
        login.getAsJsonObject("user").addProperty("awayTo", now + 60 * STEP);
        assertNull(db.saveLoginData(new Gson().fromJson(login, new UserResponseType().getType()), true));
        db.saveWorkLog(new WorkLog(3, 1, now - 30 * STEP, null, false, false, false));
        vm.refreshWorkState();
        assertEquals(WorkState.ABSENCE, vm.workState);
    }
}
