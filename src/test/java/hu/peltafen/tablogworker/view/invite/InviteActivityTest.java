/*
 * Tests the meeting invite screen against the test backend and a content provider acting as the
 * device calendar. Before each test a host signs in, the company's sites are stored locally, and
 * two calendars are created, with the first selected in the prefs. The helpers read back what the
 * app wrote, from the backend's state through Operator and from the device calendar through
 * queries. Screens started for a result are either run with answer() or have their result faked
 * with receiveResult(). Meeting detail screens opened through detail() are recorded in details and
 * destroyed after each test.
 */
package hu.peltafen.tablogworker.view.invite;

import com.android.providers.calendar.CalendarProviderStandIn;

import android.content.ContentValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.db.DbHandler;
import app.network.dao.DaoResolver;
import app.network.dao.MeetingResponseType;
import app.pelsaza.SessionPrefs;
import app.tls.ApiServiceFactory;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.model.data.Meeting;
import hu.peltafen.tablogworker.model.data.response.ColleaguesResponse;
import hu.peltafen.tablogworker.model.data.response.CompanySiteResponse;
import hu.peltafen.tablogworker.model.data.response.MeetingResponse;
import hu.peltafen.tablogworker.model.data.response.UserResponse;
import hu.peltafen.tablogworker.view.addguest.AddGuestActivity;
import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity;
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity;
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity;
import hu.peltafen.tablogworker.view.profile.ProfileActivity;
import hu.peltafen.tablogworker.view.sites.SitesActivity;

/**
 * Invites against the stand-in, as Ferenc (a host no other test changes): a meeting with a colleague, a new guest and a site is
 * sent, edited and deleted, the device calendar following each step; the time pickers' rules; the add-guest form's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    /**
     * Set again before each test from RuntimeEnvironment, because Robolectric gives each test a
     * new application.
     */
    private static Application APP;
    private UserResponse session;
    /**
     * The calendar the device-event lookups search; it starts as the first calendar created and is
     * switched to the second when a test selects it in the app.
     */
    private long calendarId;
    private long holidaysId;
    /** The details a test opened: closed after it, so their receivers don't answer the next test's events. */
    private final List<ActivityController<MeetingDetailActivity>> details = new ArrayList<>();

    @After
    public void closeDetails() {
        // Every detail screen built through detail() ends up here, so none survives into the next
        // test.
        for (ActivityController<MeetingDetailActivity> detail : details) {
            detail.pause().stop().destroy();
        }
    }

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Stores Ferenc's session and the company's sites as login and the dashboard do, and gives the app a device calendar to write. */
    @Before
    public void sessionAndCalendar() throws Exception {
        APP = RuntimeEnvironment.getApplication();
        // The sites are stored in DbHandler up front; with an empty list the send fails, as
        // withNoSiteStoredTheSendSaysSo shows.
        session = AppRun.signIn("ferenc.horvath@staff.example", "Ferenc-2024!");
        CompanySiteResponse sites = (CompanySiteResponse) DaoResolver.fetchCompanySites(session.getAccessToken(), session.getUser().getCompany().getId());
        DbHandler.Companion.getInstance().saveCompanySites(sites.getAddresses());

        // Registered under CalendarContract.AUTHORITY, so every CalendarContract URI the app or
        // these helpers use resolves to this provider.
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
        ContentValues work = new ContentValues();
        work.put(CalendarContract.Calendars.ACCOUNT_NAME, "ferenc@device.example");
        work.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Work");
        work.put(CalendarContract.Calendars.OWNER_ACCOUNT, "ferenc@device.example");
        work.put(CalendarContract.Calendars.IS_PRIMARY, 1);
        // parseId takes the new calendar's row id from the URI the insert returns.
        calendarId = ContentUris.parseId(APP.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, work));
        // The same ContentValues is reused, so the second calendar keeps the first one's account
        // and owner and differs only in name and primary flag.
        work.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Holidays");
        work.put(CalendarContract.Calendars.IS_PRIMARY, 0);
        holidaysId = ContentUris.parseId(APP.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, work));
        shadowOf(APP).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // These prefs mark calendar setup as done and select the first calendar, so the app writes
        // events without first asking which calendar to use.
        SessionPrefs.INSTANCE.getEditPref().putBoolean("calendar_setup", true).putBoolean("calendar_select", false)
                .putStringSet("selected_calendars", Collections.singleton(String.valueOf(calendarId))).putLong("selected_calendar", calendarId).commit();
    }

    /**
     * Builds tomorrow's date in local time with seconds and milliseconds zeroed, so the result
     * compares equal to the times the app stores. Adding to DAY_OF_MONTH rolls over month and year
     * ends.
     */
    private static long tomorrowAt(int hour, int minute) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, minute);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    private static InviteActivity open(Intent intent) {
        return Robolectric.buildActivity(InviteActivity.class, intent).setup().get();
    }

    /** The stand-in's meeting whose field has that value, or null. */
    private static JsonObject storedMeeting(String field, Object value) {
        // Compares the string form of both sides, so a long id of 42 matches a stored "42".
        // Returns the first match in the order the backend holds its meetings.
        for (JsonElement meeting : Operator.state().getAsJsonArray("meetings")) {
            if (String.valueOf(value).equals(meeting.getAsJsonObject().get(field).getAsString())) {
                return meeting.getAsJsonObject();
            }
        }
        return null;
    }

    /** The id of the device event the app wrote for the meeting (found by its marker attendee), or null. */
    private Long eventId(long meetingId) {
        // The app marks each event it writes with an attendee whose email is built from the
        // meeting id; the search is limited to calendarId, so it follows whichever calendar is
        // selected.
        try (Cursor attendee = APP.getContentResolver().query(CalendarContract.Attendees.CONTENT_URI, new String[]{"event_id"},
                "calendar_id = ? AND attendeeEmail = ?", new String[]{String.valueOf(calendarId), "meeting_" + meetingId + "@tablog"}, null)) {
            return attendee.moveToFirst() ? attendee.getLong(0) : null;
        }
    }

    /** The device event as {dtstart, dtend, hasAttendeeData, hasAlarm, attendee count}. */
    private long[] deviceEvent(long eventId) {
        // Both cursors are closed by the try block. The result is null once the event row is gone,
        // even if attendee rows remain.
        try (Cursor event = APP.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                new String[]{"dtstart", "dtend", "hasAttendeeData", "hasAlarm"}, null, null, null);
             Cursor attendees = APP.getContentResolver().query(CalendarContract.Attendees.CONTENT_URI, null, "event_id = ?",
                new String[]{String.valueOf(eventId)}, null)) {
            // The attendee count comes from a separate query, since the event row itself only
            // carries the hasAttendeeData flag.
            return event.moveToFirst() ? new long[]{event.getLong(0), event.getLong(1), event.getLong(2), event.getLong(3), attendees.getCount()} : null;
        }
    }

    private Meeting meetingFromServer(long id) throws Exception {
        // Fetches the meeting with the session's bearer token, parses the whole response with the
        // app's own type, and takes its first meeting, which is the form the edit screen receives
        // in its "meeting" extra.
        String json = ApiServiceFactory.createApiService().getMeetingInvite("Bearer " + session.getAccessToken(), id).execute().body().string();
        MeetingResponse response = new Gson().fromJson(json, new MeetingResponseType().getType());
        return response.getMeeting().get(0);
    }

    private Colleague colleague(long id) throws Exception {
        // Fetches the company's user list and returns the entry with the given id, or null when
        // none matches.
        String json = ApiServiceFactory.createApiService().getUsersStatus("Bearer " + session.getAccessToken(), session.getUser().getCompanyId(), -1)
                .execute().body().string();
        for (Colleague colleague : new Gson().fromJson(json, ColleaguesResponse.class).getUsers()) {
            if (colleague.getId() == id) {
                return colleague;
            }
        }
        return null;
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text equals the
     * given string. contentEquals accepts any CharSequence, including styled text.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks a time in the time picker the screen just opened. */
    private static void pickTime(int hour, int minute) throws Exception {
        // Takes the most recently shown dialog, so the calling screen must have just opened its
        // time picker.
        TimePickerDialog picker = (TimePickerDialog) AppRun.waitFor(ShadowDialog::getLatestDialog);
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the picker to close lets the screen finish handling the picked time before
        // the labels are checked.
        AppRun.waitFor(() -> !picker.isShowing());
    }

    /** Runs the screen another screen started for a result, and hands its result back. */
    private static <T extends Activity> T answer(Activity caller, Class<T> screen, java.util.function.Consumer<T> use) throws Exception {
        // Takes the next intent the caller started for a result, so calls must come in the order
        // the screens were started.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Builds the requested screen from that intent and lets the test act on it.
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        use.accept(activity);
        AppRun.waitFor(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        // Hands the finished screen's result code and intent back to the caller as its own result,
        // standing in for the framework's delivery.
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        return activity;
    }

    @Test
    public void aMeetingIsSentEditedAndDeletedAndTheDeviceCalendarFollows() throws Exception {
        // From the profile, Holidays is tapped and saved as the calendar meetings are written into.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // From the profile, the calendar chooser is opened and the second row is tapped; the
        // second row is the second calendar created in the setup.
        profile.getBinding().selectCalendarAction.performClick();
        CalendarSelectActivity select = Robolectric.buildActivity(CalendarSelectActivity.class, AppRun.nextActivity(profile)).setup().get();
        AppRun.waitFor(() -> select.binding.galleryList.findViewHolderForAdapterPosition(1)).itemView.performClick();
        // Tapping the overlay saves the choice and closes the chooser; calendarId is switched to
        // match, so the event lookups search the calendar the app now writes to.
        select.binding.overlayLayout.performClick();
        assertTrue(select.isFinishing());
        calendarId = holidaysId;

        // Start time 10:00 tomorrow: the date label reads 10:15 and timeFrom reads 10:30, so date
        // holds the start and timeFrom the end.
        InviteActivity invite = open(new Intent(APP, InviteActivity.class).putExtra("MEETING_DTSTART", tomorrowAt(10, 0)));
        // A free slot starts at the next quarter and lasts 15 minutes; the send button shows, update and delete don't.
        assertEquals("10:15", invite.getViewModel().date.get());
        assertEquals("10:30", invite.getViewModel().timeFrom.get());
        assertEquals(View.VISIBLE, invite.getBinding().inviteTimeAction.getVisibility());
        assertEquals(View.GONE, invite.getBinding().statusIcon.getVisibility());
        assertEquals(View.VISIBLE, invite.getViewModel().guestVisibility.get());
        // Note the mapping checked after sending: the location input becomes the meeting's title,
        // and the title input becomes its message.
        invite.getBinding().locationInput.setText("Packaging samples review");
        invite.getBinding().titleInput.setText("Contract review with the supplier");

        invite.getBinding().emailAction.performClick();
        // The colleague picker must be started with the ADD extra; it is not run, and its result
        // is faked with the colleague fetched from the server.
        Intent pick = shadowOf(invite).getNextStartedActivityForResult().intent;
        assertEquals(ColleaguesActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.hasExtra("ADD"));
        ArrayList<Colleague> picked = new ArrayList<>(Collections.singletonList(colleague(103)));
        shadowOf(invite).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("colleagues", picked));

        invite.getBinding().parkingAction.performClick();
        // parkingAction opens the add-guest form, which is filled and saved through answer().
        answer(invite, AddGuestActivity.class, guest -> {
            guest.binding.firstNameField.setText("Lilla");
            guest.binding.lastNameField.setText("Meszaros");
            guest.binding.emailField.setText("lilla.meszaros@supplier.example");
            guest.binding.companyField.setText("Supplier Ltd");
            guest.binding.saveButton.performClick();
        });

        invite.getBinding().inviteAddSiteAction.performClick();
        answer(invite, SitesActivity.class, sites -> {
            // The lambda passed to answer() is a Consumer, which cannot throw checked exceptions,
            // so the InterruptedException from waitFor is wrapped.
            try {
                RecyclerView list = sites.findViewById(R.id.sites_recyclerview);
                // Only the sites that may receive guests are offered: the head office and the branch, not the warehouse.
                AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(1));
                assertEquals(2, sites.getAdapter().getItemCount());
                assertTrue(AppRun.texts(list).contains("Head office"));
                // Position 1 in the filtered list is the branch office, which the site label then
                // shows.
                list.findViewHolderForAdapterPosition(1).itemView.performClick();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("Branch office", invite.getViewModel().siteName.get());
        // Two entries after one colleague and one guest were added.
        assertEquals(2, invite.getBinding().profileContainer.getChildCount());

        invite.getBinding().inviteTimeAction.performClick();
        AppRun.waitFor(invite::isFinishing);
        // The sent meeting is found by its title, which holds the location text.
        JsonObject sent = AppRun.waitFor(() -> storedMeeting("title", "Packaging samples review"));
        long id = sent.get("id").getAsLong();
        assertEquals("Contract review with the supplier", sent.get("message").getAsString());
        assertEquals(tomorrowAt(10, 15), sent.get("date").getAsLong());
        assertEquals(tomorrowAt(10, 30), sent.get("end").getAsLong());
        assertEquals(107, sent.get("hostId").getAsLong());
        assertEquals(13, sent.get("addressId").getAsLong());
        // Colleagues are sent as bare ids, while the guest goes with its full details.
        assertEquals("[103]", sent.get("colleagues").toString());
        assertEquals(1, sent.getAsJsonArray("guests").size());
        JsonObject guest = sent.getAsJsonArray("guests").get(0).getAsJsonObject();
        assertEquals("lilla.meszaros@supplier.example", guest.get("email").getAsString());
        assertEquals("Lilla", guest.get("firstName").getAsString());
        assertEquals("Supplier Ltd", guest.get("representedCompany").getAsString());

        // The device event: the meeting's times, flagged as having attendees and an alarm; two markers, the guest and the colleague.
        long eventId = AppRun.waitFor(() -> eventId(id));
        // Compared as the text of deviceEvent's array: start, end, hasAttendeeData 1, hasAlarm 1,
        // and 4 attendee rows.
        String expected = "[" + tomorrowAt(10, 15) + ", " + tomorrowAt(10, 30) + ", 1, 1, 4]";
        AppRun.waitFor(() -> expected.equals(java.util.Arrays.toString(deviceEvent(eventId))));

        // Edit (from the meeting's detail): a new end time.
        InviteActivity edit = open(new Intent(APP, InviteActivity.class).putExtra("meeting", meetingFromServer(id)));
        // With a meeting extra, the form shows the save container and the delete icon; for a new
        // meeting the icon stays hidden.
        assertEquals(View.VISIBLE, edit.getBinding().guestStateContainer.getVisibility());
        assertEquals(View.VISIBLE, edit.getBinding().statusIcon.getVisibility());
        assertEquals("Packaging samples review", edit.getBinding().locationInput.getText().toString());
        assertEquals("Branch office", edit.getViewModel().siteName.get());
        // inviteDateAction opens the end-time picker. An end of 11:00 after the 10:15 start makes
        // timeTo read 45 minutes.
        edit.getBinding().inviteDateAction.performClick();
        pickTime(11, 0);
        assertEquals("11:00", edit.getViewModel().timeFrom.get());
        assertEquals("45 minutes", edit.getViewModel().timeTo.get());
        // Tapping the save container sends the edit; the screen finishes with RESULT_OK and the
        // edited meeting as its result.
        edit.getBinding().guestStateContainer.performClick();
        AppRun.waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Meeting edited = shadowOf(edit).getResultIntent().getParcelableExtra("meeting");
        assertEquals(tomorrowAt(11, 0), edited.getEnd());
        assertEquals(tomorrowAt(11, 0), storedMeeting("id", id).get("end").getAsLong());
        assertEquals("Packaging samples review", storedMeeting("id", id).get("title").getAsString());
        // The same event id is expected to carry the new end, so the edit updates the existing
        // event rather than adding a new one.
        String expectedEdit = "[" + tomorrowAt(10, 15) + ", " + tomorrowAt(11, 0) + ", 1, 1, 4]";
        AppRun.waitFor(() -> expectedEdit.equals(java.util.Arrays.toString(deviceEvent(eventId))));

        // Delete, confirmed.
        InviteActivity delete = open(new Intent(APP, InviteActivity.class).putExtra("meeting", edited));
        delete.getBinding().statusIcon.performClick();
        Dialog confirm = AppRun.waitFor(ShadowDialog::getLatestDialog);
        // The confirm dialog's positive button is found by its label text.
        withText(confirm.getWindow().getDecorView(), APP.getString(R.string.calendar_delete_positive)).performClick();
        AppRun.waitFor(delete::isFinishing);
        assertTrue(shadowOf(delete).getResultIntent().getBooleanExtra("delete", false));
        // Delete must remove the meeting from the backend, the marker attendee, and the event row
        // itself.
        assertNull(storedMeeting("id", id));
        assertNull(eventId(id));
        assertNull(deviceEvent(eventId));
    }

    @Test
    public void withoutADeviceEventTheDetailGetsTheEditedMeetingAndClosesAfterTheDelete() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Edited with the calendar box ticked: the event is written now, and the detail shows the edited meeting.
        MeetingDetailActivity detail = detail("Stock count");
        // The top icon starts the invite form for a result, which answer() runs and hands back to
        // the detail screen.
        detail.binding.topIcon.performClick();
        InviteActivity edit = answer(detail, InviteActivity.class, form -> {
            form.getBinding().locationInput.setText("Stock count, second round");
            form.getBinding().guestStateContainer.performClick();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The detail screen shows the edited meeting from that result rather than its earlier
        // copy.
        AppRun.waitFor(() -> AppRun.texts(detail).contains("Stock count, second round"));
        // The meeting was created through Operator, so the app had written no event for it before;
        // the save writes one now.
        assertNotNull(eventId(detail.getViewModel().getMeeting().getId()));

        MeetingDetailActivity deleted = detail("Cancelled visit");
        deleted.binding.topIcon.performClick();
        // The same top icon starts the delete from the invite form; once the delete's result is
        // handed back, the detail screen closes itself.
        answer(deleted, InviteActivity.class, delete -> {
            delete.getBinding().statusIcon.performClick();
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), APP.getString(R.string.calendar_delete_positive)).performClick();
        });
        assertTrue(deleted.isFinishing());
        assertNull(storedMeeting("title", "Cancelled visit"));
    }

    /** The detail of a new meeting Ferenc hosts with Bence tomorrow, opened as a push opens it. */
    private MeetingDetailActivity detail(String title) throws Exception {
        // Posts the meeting through Operator, hosted by 107 with colleague 103, at 15:00 tomorrow,
        // and reads the new id from the "meeting" object of the reply.
        String id = JsonParser.parseString(Operator.post("meeting", "{\"title\":\"" + title + "\",\"message\":\"Room 2\",\"host\":107,\"colleagues\":[103],\"date\":"
                + tomorrowAt(15, 0) + "}")).getAsJsonObject().getAsJsonObject("meeting").get("id").getAsString();
        // The id is passed as a string in the inviteId extra, and the controller is recorded so
        // closeDetails() destroys it.
        details.add(Robolectric.buildActivity(MeetingDetailActivity.class, new Intent().putExtra("inviteId", id)).setup());
        MeetingDetailActivity detail = details.get(details.size() - 1).get();
        // Returns only once the title appears on screen, that is, after the detail has loaded the
        // meeting.
        AppRun.waitFor(() -> AppRun.texts(detail).contains(title));
        return detail;
    }

    @Test
    public void timePickersRoundToQuartersAndRefuseAnEndBeforeTheStart() throws Exception {
        InviteActivity invite = open(new Intent(APP, InviteActivity.class).putExtra("MEETING_DTSTART", tomorrowAt(10, 0)));
        // inviteAddGuestAction opens the start-time picker, whose result sets date, timeFrom and
        // startCalendar together.
        invite.getBinding().inviteAddGuestAction.performClick();
        pickTime(14, 38);
        // 14:38 rounds up to 14:45; the end follows a quarter later. Each label shows its own value.
        assertEquals("14:45", invite.getViewModel().date.get());
        assertEquals("15:00", invite.getViewModel().timeFrom.get());
        assertEquals("15 minutes", invite.getViewModel().timeTo.get());
        assertTrue(AppRun.texts(invite).contains(invite.getViewModel().title.get()));
        // startCalendar holds exact milliseconds, so the rounding also zeroes seconds and
        // milliseconds.
        assertEquals(tomorrowAt(14, 45), invite.getViewModel().startCalendar.getTimeInMillis());

        invite.getBinding().inviteAddGuestAction.performClick();
        pickTime(9, 37);
        // 9:37 rounds down to 9:30.
        assertEquals("09:30", invite.getViewModel().date.get());
        assertEquals("09:45", invite.getViewModel().timeFrom.get());

        // An end of 9:00 before the 9:30 start is refused with a toast, and both end labels keep
        // their values.
        invite.getBinding().inviteDateAction.performClick();
        pickTime(9, 0);
        assertEquals(APP.getString(R.string.invite_creation_end_time_error_label), ShadowToast.getTextOfLatestToast());
        assertEquals("09:45", invite.getViewModel().timeFrom.get());
        assertEquals("15 minutes", invite.getViewModel().timeTo.get());
    }

    @Test
    public void withNoSiteStoredTheSendSaysSo() throws Exception {
        // An empty site list replaces what the setup stored, so the sent meeting has no site to
        // use.
        DbHandler.Companion.getInstance().saveCompanySites(new ArrayList<>());
        InviteActivity invite = open(new Intent(APP, InviteActivity.class).putExtra("MEETING_DTSTART", tomorrowAt(10, 0)));
        invite.getBinding().locationInput.setText("Packaging samples review");
        invite.getBinding().titleInput.setText("Contract review with the supplier");
        invite.getBinding().emailAction.performClick();
        // The colleague picker's result is faked, as in the first test, so the form has an invitee
        // to send to.
        shadowOf(invite).receiveResult(shadowOf(invite).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("colleagues", new ArrayList<>(Collections.singletonList(colleague(103)))));
        invite.getBinding().inviteTimeAction.performClick();
        AppRun.waitFor(() -> invite.getErrorDialog() != null && invite.getErrorDialog().isShowing());
        // The error shows in the screen's own error dialog, checked by its error_10018 text.
        assertTrue(AppRun.texts(invite.getErrorDialog().getWindow().getDecorView()).contains(APP.getString(R.string.error_10018)));
    }

    @Test
    public void theGuestFormRefusesAMissingAndAnAlreadyInvitedEmail() throws Exception {
        // The guests extra lists addresses already invited, which the form checks a new address
        // against.
        Intent intent = new Intent(APP, AddGuestActivity.class)
                .putStringArrayListExtra("guests", new ArrayList<>(Collections.singletonList("lilla.meszaros@supplier.example")));
        AddGuestActivity guest = Robolectric.buildActivity(AddGuestActivity.class, intent).setup().get();
        guest.binding.firstNameField.setText("Lilla");
        guest.binding.lastNameField.setText("Meszaros");
        guest.binding.companyField.setText("Supplier Ltd");

        // Saving with no email shows the error_10001 dialog.
        guest.binding.saveButton.performClick();
        Dialog missing = AppRun.waitFor(ShadowDialog::getLatestDialog);
        assertTrue(AppRun.texts(missing.getWindow().getDecorView()).contains(APP.getString(R.string.error_10001)));

        guest.binding.emailField.setText("lilla.meszaros@supplier.example");
        guest.binding.saveButton.performClick();
        // Waits for a dialog other than the first one, so the earlier dialog cannot satisfy the
        // check.
        Dialog duplicate = AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != missing ? ShadowDialog.getLatestDialog() : null);
        assertTrue(AppRun.texts(duplicate.getWindow().getDecorView()).contains(APP.getString(R.string.error_10020)));
        // The duplicate address keeps the form open.
        assertFalse(guest.isFinishing());

        guest.binding.emailField.setText("lilla@other.example");
        guest.binding.saveButton.performClick();
        // A new address finishes the form at once, with RESULT_OK and the guest as a parcel under
        // "guest".
        assertTrue(guest.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guest).getResultCode());
        assertNotNull(shadowOf(guest).getResultIntent().getParcelableExtra("guest"));
    }
}
