/*
 * Drives the meetings screen and the meeting detail screen through Robolectric against a backend
 * started once per class. Each test signs in as a seeded user and checks results both in the views
 * and in the JSON that Operator.state() and Operator.user() return. meetings() and detail() build
 * an activity up to the resumed state and record its controller so close() can tear it down after
 * the test. month(), titles() and openParking() reach into the built screens, while insert() and
 * event() write rows into the calendar provider that the calendar test registers. Tests wait on
 * conditions with AppRun.waitFor and run delayed main-looper work with settle().
 */
package hu.peltafen.tablogworker.view.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.android.providers.calendar.CalendarProviderStandIn;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.databinding.ParticipantsBinding;
import app.meetings.CalendarAdapter;
import app.pelsaza.SessionPrefs;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.model.data.Meeting;
import hu.peltafen.tablogworker.model.data.MeetingCalendar;
import hu.peltafen.tablogworker.util.TimeUtils;
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity;
import hu.peltafen.tablogworker.view.profile.ProfileActivity;

/** The meetings month, a day's list, a meeting's detail and a guest's parking against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsActivityTest {
    /**
     * Holds the controller of the latest activity built by meetings() or detail(); each call
     * overwrites it, and close() tears down only the one it holds.
     */
    private ActivityController<?> controller;

    /**
     * Runs once for the whole class, so every test shares one backend and its seeded data.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void images() {
        // Picasso takes its context from this provider, so it is registered before each test
        // builds a screen that loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void close() {
        // Null when a test ends before either helper has built an activity.
        if (controller != null) {
            // setup() left the activity resumed, so it is taken back down in lifecycle order:
            // pause, stop, then destroy.
            controller.pause().stop().destroy();
        }
    }

    private MeetingsActivity meetings() {
        // setup() runs create, start, resume and the first layout, so the views exist when the
        // test reads them.
        ActivityController<MeetingsActivity> meetings = Robolectric.buildActivity(MeetingsActivity.class).setup();
        controller = meetings;
        return meetings.get();
    }

    /** A meeting's detail as a push opens it: the invite id as a String. */
    private MeetingDetailActivity detail(String inviteId) {
        // The id goes in as a String extra, not a number, the way a push delivers it.
        ActivityController<MeetingDetailActivity> detail = Robolectric.buildActivity(MeetingDetailActivity.class, new Intent().putExtra("inviteId", inviteId)).setup();
        controller = detail;
        return detail.get();
    }

    /** The current month's page. */
    private static RecyclerView month(MeetingsActivity activity) throws InterruptedException {
        return AppRun.waitFor(() -> {
            // Index 6 of the adapter's page views is taken as the current month; a slot can be
            // null before its page is built.
            View page = activity.getCalendarAdapter().getPageViews().get(6);
            // Returns null rather than throwing while the page is missing, so waitFor has no
            // result yet.
            return page == null ? null : (RecyclerView) page.findViewById(R.id.month);
        });
    }

    private static void settle() {
        // Advances the paused main looper by two seconds of virtual time, running every task
        // posted within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMonthMarksMeetingDaysAndADayListsItsMeetings() throws Exception {
        AppRun.signIn("anna.kovacs@staff.example", "Anna-2024!");
        MeetingsActivity activity = meetings();
        // The calendar-date string for today; the code below treats its first six characters as
        // year and month and the last two as the day.
        String today = TimeUtils.INSTANCE.toCalendarDate(System.currentTimeMillis());

        // the current month's page marks today, where Anna has two seeded meetings
        RecyclerView month = month(activity);
        // markedDates is keyed by the same calendar-date strings that toCalendarDate produces.
        CalendarAdapter days = (CalendarAdapter) month.getAdapter();
        AppRun.waitFor(() -> days.markedDates.containsKey(today));
        // the day list shows them
        AppRun.waitFor(() -> titles(activity).contains("Supplier visit"));
        assertTrue(titles(activity).contains("Weekly planning"));
        AppRun.screenshot(activity, "meetings");
        // below the month the day list is on screen: a tap on its later meeting opens that meeting
        List<Object> items = activity.getListAdapter().items;
        int row = 0;
        while (!(items.get(row) instanceof Meeting) || !"Supplier visit".equals(((Meeting) items.get(row)).getTitle())) row++;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must be on screen for this tap to work.
        AppRun.tap(activity.getBinding().meetingsRecyclerView.findViewHolderForAdapterPosition(row).itemView);
        assertEquals(MeetingDetailActivity.class.getName(), AppRun.nextActivity(activity).getComponent().getClassName());

        // picking the first day of the month lists that day only
        int first = days.days.indexOf(1);
        // Keeps year and month and appends "01": a value shaped yyyyMMdd becomes yyyyMM01.
        String firstDay = today.substring(0, 6) + "01";
        // When today is itself the first, the tap would leave today's list in place, so this step
        // is skipped.
        if (!firstDay.equals(today)) {
            AppRun.tap(month.findViewHolderForAdapterPosition(first).itemView);
            AppRun.waitFor(() -> !titles(activity).contains("Supplier visit"));
        }

        // the calendar-setup prompt leads to the profile
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.positive).performClick();
        // Lets the work posted by the click run before the started activity is read.
        settle();
        assertEquals(ProfileActivity.class.getName(), AppRun.nextActivity(activity).getComponent().getClassName());
    }

    @Test
    public void theChosenCalendarsEventsShowBesideTheServersMeetings() throws Exception {
        AppRun.signIn("anna.kovacs@staff.example", "Anna-2024!");
        Application app = RuntimeEnvironment.getApplication();
        // Without these grants the app cannot read or write the calendar provider.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registers CalendarProviderStandIn under CalendarContract.AUTHORITY, so the resolver
        // calls on the calendar URIs below reach it.
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
        // Two calendars on one account; only Work is put into selected_calendars later, so
        // Holidays events must not show.
        long work = insert(CalendarContract.Calendars.CONTENT_URI, "calendar_displayName", "Work", "account_name", "anna@device.example");
        long holidays = insert(CalendarContract.Calendars.CONTENT_URI, "calendar_displayName", "Holidays", "account_name", "anna@device.example");
        Calendar day = new GregorianCalendar();
        // Today at 16:00, the same day as Anna's seeded server meetings.
        day.set(Calendar.HOUR_OF_DAY, 16);
        event(work, "Dentist", day);
        event(holidays, "Beach", day);
        // The app's own event (tagged with its resource attendee) comes from the server already.
        long own = event(work, "Weekly planning copy", day);
        // The attendee row with this resource email is what marks the event as the app's own,
        // which the assertion below expects to be left out.
        insert(CalendarContract.Attendees.CONTENT_URI, "event_id", own, "attendeeEmail", "resource_attendee@tablog");
        // A day of this month without server meetings: the month marks it for the device event alone.
        day.set(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH) <= 14 ? 28 : 1);
        event(work, "Car service", day);
        // commit() writes synchronously, so setup, selection and the chosen calendar id (stored as
        // a String) are in place before the activity reads them.
        SessionPrefs.INSTANCE.getEditPref().putBoolean("calendar_setup", true).putBoolean("calendar_select", true)
                .putStringSet("selected_calendars", Collections.singleton(String.valueOf(work))).commit();

        MeetingsActivity activity = meetings();
        AppRun.waitFor(() -> titles(activity).contains("Dentist"));
        assertTrue(titles(activity).contains("Supplier visit"));
        // Beach is in the unselected calendar and the copy carries the resource attendee, so
        // neither may reach the list.
        assertFalse(titles(activity).contains("Beach") || titles(activity).contains("Weekly planning copy"));
        CalendarAdapter days = (CalendarAdapter) month(activity).getAdapter();
        // day was moved above, so this checks the Car service date, not today.
        AppRun.waitFor(() -> days.markedDates.containsKey(TimeUtils.INSTANCE.toCalendarDate(day.getTimeInMillis())));
        // Setup and selection are done: the meetings screen no longer asks for them.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Inserts a row of the device's calendar provider from column, value pairs; returns its id. */
    private static long insert(android.net.Uri table, Object... columns) {
        ContentValues values = new ContentValues();
        // Reads the arguments as column, value pairs; an odd count makes columns[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < columns.length; i += 2) {
            // Every value goes in as text through String.valueOf, including the long ids and
            // millisecond times.
            values.put((String) columns[i], String.valueOf(columns[i + 1]));
        }
        // parseId takes the new row's id from the last path segment of the URI that insert
        // returns.
        return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(table, values));
    }

    /** An hour's event in the device calendar. */
    private static long event(long calendar, String title, Calendar day) {
        // 3600000 ms is one hour, so dtend is exactly one hour after dtstart.
        return insert(CalendarContract.Events.CONTENT_URI, "calendar_id", calendar, "title", title, "dtstart", day.getTimeInMillis(), "dtend", day.getTimeInMillis() + 3600000);
    }

    @Test
    public void aMeetingFromAPushOpensWithItsColleaguesAndGuests() throws Exception {
        AppRun.signIn("anna.kovacs@staff.example", "Anna-2024!");
        MeetingDetailActivity activity = detail("201");

        AppRun.waitFor(() -> AppRun.texts(activity).contains("Laura Guest"));
        assertTrue(AppRun.texts(activity).contains("Weekly planning"));
        assertTrue(AppRun.texts(activity).contains("Head office"));
        List<String> colleagues = new ArrayList<>();
        // The cast assumes every item in the colleagues adapter is a Colleague.
        for (Object item : activity.getColleaguesAdapter().items) {
            colleagues.add(((Colleague) item).getFirstName() + " " + ((Colleague) item).getLastName());
        }
        // Compares names in adapter order, so the order matters as well as the set.
        assertEquals(List.of("Bence Toth", "Eszter Varga"), colleagues);
        assertEquals(1, activity.getGuestsAdapter().items.size());
    }

    @Test
    public void aPushForAMeetingThatIsGoneSaysSoOnceTheLoadEnds() throws Exception {
        AppRun.signIn("anna.kovacs@staff.example", "Anna-2024!");
        // 999 is used as an id the server has no meeting for.
        MeetingDetailActivity activity = detail("999");

        // 8 is the value of View.GONE: the progress bar is hidden once the load has ended.
        AppRun.waitFor(() -> ((ParticipantsBinding) activity.getBinding()).progressBar.getVisibility() == 8);
        // Lets the error text posted after the load appear before it is searched for.
        settle();
        assertTrue(AppRun.texts(activity).contains("This meeting could not be loaded."));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGuestsParkingIsReservedAndCancelled() throws Exception {
        AppRun.signIn("david.szabo@staff.example", "David-2024!");
        // 24 * 3600 * 1000L is 86,400,000 ms, one day after now.
        long tomorrow = new GregorianCalendar().getTimeInMillis() + 24 * 3600 * 1000L;
        // Creates a meeting with one invitee; the response wraps it in a "meeting" object whose
        // "guests" array holds the invitee with its server id.
        JsonObject meeting = JsonParser.parseString(Operator.post("meeting", "{\"title\":\"Parking check\",\"host\":105,\"date\":" + tomorrow
                + ",\"invitees\":[{\"first\":\"Gina\",\"last\":\"Parker\",\"email\":\"gina@visitor.example\",\"company\":\"Visitor Ltd.\"}]}"))
                .getAsJsonObject().getAsJsonObject("meeting");
        // The first guest's id is the key reservationOf() matches reservations against.
        long guestId = meeting.getAsJsonArray("guests").get(0).getAsJsonObject().get("id").getAsLong();

        MeetingDetailActivity activity = detail(meeting.get("id").getAsString());
        AppRun.waitFor(() -> AppRun.texts(activity).contains("Gina Parker"));

        // no reservation yet: the guest's parking opens the create dialog with the guests' free places
        openParking(activity);
        Dialog create = ShadowDialog.getLatestDialog();
        android.widget.TextView free = create.findViewById(R.id.parking_slot_label);
        // The free-place label is filled after a load, so the test waits until it has text before
        // parsing it.
        AppRun.waitFor(() -> free.getText().length() > 0);
        // parseInt throws NumberFormatException if the label holds anything but digits.
        assertTrue(Integer.parseInt(free.getText().toString()) > 0);
        create.findViewById(R.id.reservation_label).performClick();
        // reservationOf returns null until the server holds a reservation for this guest.
        AppRun.waitFor(() -> reservationOf(guestId));
        AppRun.waitFor(() -> !create.isShowing());

        // with a reservation: the delete dialog shows its place and cancels it
        openParking(activity);
        Dialog delete = ShadowDialog.getLatestDialog();
        // The place name in the delete dialog must equal the parkingPlace of the server's
        // reservation.
        assertEquals(reservationOf(guestId).get("parkingPlace").getAsString(),
                ((android.widget.TextView) delete.findViewById(R.id.parking_slot_name)).getText().toString());
        delete.findViewById(R.id.delete_label).performClick();
        AppRun.waitFor(() -> reservationOf(guestId) == null);
    }

    @Test
    public void aMeetingAddedOnTheServerAppearsAfterUpdateMeetings() throws Exception {
        AppRun.signIn("csilla.nagy@staff.example", "Csilla-2024!");
        MeetingsActivity activity = meetings();
        // The meeting below is posted only after the view model's secondCache reads View.GONE.
        AppRun.waitFor(() -> activity.getMeetingViewModel().secondCache.get() == View.GONE);

        Calendar noon = new GregorianCalendar();
        // Noon of today, so the new meeting falls in today's day list; seconds and milliseconds
        // keep the current clock's values.
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        // Posted without invitees; host 104 is a seeded user id.
        Operator.post("meeting", "{\"title\":\"Lunch talk\",\"host\":104,\"date\":" + noon.getTimeInMillis() + "}");
        AppRun.waitFor(() -> titles(activity).contains("Lunch talk"));
    }

    /** The titles of the meetings and device events the day list holds. */
    private static List<String> titles(MeetingsActivity activity) {
        List<String> titles = new ArrayList<>();
        for (Object item : activity.getListAdapter().items) {
            // Items that are neither Meeting nor MeetingCalendar are skipped, so headers or other
            // rows add no title.
            if (item instanceof Meeting) {
                titles.add(((Meeting) item).getTitle());
            } else if (item instanceof MeetingCalendar) {
                titles.add(((MeetingCalendar) item).getTitle());
            }
        }
        return titles;
    }

    /** The guest row's menu, then the guest dialog's parking button. */
    private static void openParking(MeetingDetailActivity activity) throws Exception {
        // getChildAt(0) is the first laid-out row; the parking test's meeting has one guest, so
        // that row is hers.
        RecyclerView guests = activity.binding.secondaryList;
        guests.getChildAt(0).findViewById(R.id.more_menu).performClick();
        // Lets the guest dialog open before the latest dialog is read.
        settle();
        Dialog guestDialog = ShadowDialog.getLatestDialog();
        AppRun.screenshot(guestDialog.getWindow(), "guest_detail");
        AppRun.tap(guestDialog.findViewById(R.id.parking_action));
        settle();
    }

    private static JsonObject reservationOf(long guestId) {
        for (JsonElement r : Operator.state().getAsJsonArray("reservations")) {
            JsonElement guest = r.getAsJsonObject().get("guestId");
            // A reservation may have a JSON null guestId; it is skipped because getAsLong on
            // JsonNull throws.
            if (!guest.isJsonNull() && guest.getAsLong() == guestId) {
                return r.getAsJsonObject();
            }
        }
        // Null means no reservation for this guest, which the waits above use as the cancelled
        // state.
        return null;
    }
}
