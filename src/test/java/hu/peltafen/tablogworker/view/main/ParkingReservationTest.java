/*
 * Tests the user's own parking controls on the dashboard against the test backend, and counts free
 * places and finds reservations from Operator.state independently of the app. One test reserves
 * tomorrow through the reserve dialog, checks that the backend's free count drops by one and that
 * the dashboard swaps to the cancel action, then cancels through the cancel dialog and checks that
 * both return to their start. The other test writes a session with a reservation dated today into
 * the local database before the dashboard is created, and checks that the place shows while the
 * reserve action stays. Frames are advanced by idling the main looper for 500 ms.
 */
package hu.peltafen.tablogworker.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.db.DbHandler;
import app.view.main.MainViewModel;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Reservation;
import hu.peltafen.tablogworker.model.data.response.UserResponse;

/** The user's own parking on the dashboard against the stand-in: tomorrow's reserved and cancelled, today's place shown. */
@RunWith(RobolectricTestRunner.class)
public class ParkingReservationTest {

    /**
     * Started once for the class; both tests sign in the same user.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Adds one day with the calendar, so month and year roll over correctly, and formats it as
     * yyyy.MM.dd. The same string is compared with the backend's day field and with the dialog's
     * date label.
     */
    private static String tomorrow() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(GregorianCalendar.DATE, 1);
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(calendar.getTime());
    }

    /** The stand-in's own (not guest) places still free on the day. */
    private static int freePlaces(String day) {
        // A place counts when its guests flag is false and no reservation of that day names it:
        // with 5 places, 1 of them for guests and 2 of the other 4 reserved that day, the result
        // is 2.
        JsonObject state = Operator.state();
        int free = 0;
        for (JsonElement p : state.getAsJsonArray("parkingPlaces")) {
            boolean taken = false;
            for (JsonElement r : state.getAsJsonArray("reservations")) {
                JsonObject o = r.getAsJsonObject();
                // The OR over all reservations marks the place once, however many reservations
                // match, and the loop never stops early.
                taken |= o.get("day").getAsString().equals(day) && o.get("parkingPlace").getAsString().equals(p.getAsJsonObject().get("name").getAsString());
            }
            // A guest place never counts, whether taken or not.
            free += !p.getAsJsonObject().get("guests").getAsBoolean() && !taken ? 1 : 0;
        }
        return free;
    }

    private static JsonObject reservationOf(long userId, String day) {
        for (JsonElement r : Operator.state().getAsJsonArray("reservations")) {
            JsonObject o = r.getAsJsonObject();
            // A reservation whose userId is JSON null is skipped before getAsLong, which would
            // fail on it. The first match is returned, and null when there is none.
            if (!o.get("userId").isJsonNull() && o.get("userId").getAsLong() == userId && o.get("day").getAsString().equals(day)) {
                return o;
            }
        }
        return null;
    }

    private static void frames() {
        // 500 ms of main-looper time lets the bindings and the list draw before texts or
        // visibilities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void reservationForTomorrowIsMadeShownAndCancelled() throws Exception {
        // Sets the framework clock to the wall clock, so the app's idea of today and tomorrow
        // matches the one computed here.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The id comes from the sign-in response, so lookups in the backend's reservations use the
        // same user.
        long userId = AppRun.signIn("bence.toth@staff.example", "Bence-2024!").getUser().getId();
        String tomorrow = tomorrow();
        int free = freePlaces(tomorrow);
        // The test needs no reservation for tomorrow yet; otherwise the reserve action would not
        // be the one expected below.
        assertNull(reservationOf(userId, tomorrow));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainViewModel vm = main.getMainViewModel();
        frames();
        // Without a reservation for tomorrow, only the reserve action is visible.
        assertEquals(View.VISIBLE, vm.parkingActionVisibility.get());
        assertEquals(View.GONE, vm.parkingCancelActionVisibility.get());

        // Reserve: the dialog shows the stand-in's free count for tomorrow.
        main.findViewById(R.id.parking_action).performClick();
        // The latest dialog is the one this click opened; the test waits for its count label to
        // become visible before reading it.
        Dialog reserve = ShadowDialog.getLatestDialog();
        TextView count = reserve.findViewById(R.id.parking_slot_label);
        AppRun.waitFor(() -> count.getVisibility() == View.VISIBLE);
        // The dialog's count must equal the backend's count of free non-guest places for tomorrow.
        assertEquals(String.valueOf(free), count.getText().toString());
        assertEquals(tomorrow, ((TextView) reserve.findViewById(R.id.date_label)).getText().toString());
        View confirm = reserve.findViewById(R.id.reservation_label);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        // The stand-in holds it, the dialog closes, and the refreshed user shows it on the dashboard.
        AppRun.waitFor(() -> !reserve.isShowing());
        // Kept so the cancel dialog's place name can be compared with the reserved place.
        JsonObject made = reservationOf(userId, tomorrow);
        // Exactly one place fewer is free tomorrow.
        assertEquals(free - 1, freePlaces(tomorrow));
        // The dashboard updates after the dialog closes, so the test polls for the cancel action
        // and then checks the reserve action is gone.
        AppRun.waitFor(() -> vm.parkingCancelActionVisibility.get() == View.VISIBLE);
        assertEquals(View.GONE, vm.parkingActionVisibility.get());
        frames();
        assertTrue(AppRun.texts(main).contains(main.getString(R.string.main_parking_cancel_label)));

        // Cancel: the dialog names the place, and deleting frees it.
        main.findViewById(R.id.parking_cancel_action).performClick();
        // The cancel dialog opened by this click; its place name is filled after it shows, so the
        // test waits for non-empty text.
        Dialog cancel = ShadowDialog.getLatestDialog();
        TextView place = cancel.findViewById(R.id.parking_slot_name);
        AppRun.waitFor(() -> place.getText().length() > 0);
        assertEquals(made.get("parkingPlace").getAsString(), place.getText().toString());
        cancel.findViewById(R.id.delete_label).performClick();
        AppRun.waitFor(() -> !cancel.isShowing());
        // After the delete, no reservation for tomorrow remains and the free count is back at its
        // starting value.
        assertNull(reservationOf(userId, tomorrow));
        assertEquals(free, freePlaces(tomorrow));
        AppRun.waitFor(() -> vm.parkingActionVisibility.get() == View.VISIBLE);
        assertEquals(View.GONE, vm.parkingCancelActionVisibility.get());
    }

    @Test
    public void todaysReservationShowsItsPlaceAndTomorrowCanStillBeReserved() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        UserResponse session = AppRun.signIn("bence.toth@staff.example", "Bence-2024!");
        // Reservation.date as the stand-in sends it: seconds of the day's local midnight.
        ArrayList<Reservation> reservations = new ArrayList<>();
        // The date is the seconds of today's local midnight, so this is a reservation for today,
        // not for tomorrow.
        reservations.add(new Reservation(1, "P-TODAY", todaysMidnightSeconds()));
        // Saves a copy of the session with only this reservation, before the activity is created,
        // so the dashboard reads it when it starts.
        DbHandler.Companion.getInstance().saveLoginData(new UserResponse(session.getUser(), session.getVehicles(), reservations,
                session.getParkingModuleStatus(), session.getAccessToken()), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainViewModel vm = main.getMainViewModel();
        frames();
        // The place of today's reservation appears among the dashboard's texts.
        assertTrue(AppRun.texts(main).contains("P-TODAY"));
        // Today's place is no reservation for tomorrow: the reserve action stays.
        assertEquals(View.VISIBLE, vm.parkingActionVisibility.get());
        // Today's reservation does not count as one for tomorrow, so the cancel action stays
        // hidden.
        assertEquals(View.GONE, vm.parkingCancelActionVisibility.get());
    }

    private static long todaysMidnightSeconds() {
        // Zeroing hour, minute, second and millisecond gives today's local midnight; its
        // milliseconds are a whole number of seconds, so dividing by 1000 loses nothing.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.set(GregorianCalendar.HOUR_OF_DAY, 0);
        calendar.set(GregorianCalendar.MINUTE, 0);
        calendar.set(GregorianCalendar.SECOND, 0);
        calendar.set(GregorianCalendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }
}
