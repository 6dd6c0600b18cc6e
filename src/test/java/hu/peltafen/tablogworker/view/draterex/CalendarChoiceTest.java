/*
 * Fills a device calendar provider with two calendars, the first one primary. The calendar setup
 * screen is then driven to store the second as the read calendar, and the calendar select screen
 * to move the write calendar from the primary to the second. Preferences are cleared and both
 * calendar permissions granted before each test, so the screens find no earlier choice and can
 * query the provider. clickable finds the view in a row that takes the tap.
 */
package hu.peltafen.tablogworker.view.draterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;

import com.android.providers.calendar.CalendarProviderStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.pelsaza.SessionPrefs;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity;

/** Choosing the device calendars to read (calendar setup) and the one to write meetings into (calendar select). */
@RunWith(RobolectricTestRunner.class)
public class CalendarChoiceTest {

    @Before
    public void deviceCalendars() {
        Application app = RuntimeEnvironment.getApplication();
        SessionPrefs.instance.getEditPref().clear().commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registered under CalendarContract.AUTHORITY so the screens' CalendarContract queries
        // reach this provider; the assertions expect the two inserts below to get ids 1 and 2 in
        // that order.
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
        addCalendar(app, "Work", "nora@company.example", 1);
        addCalendar(app, "Team", "team@company.example", 0);
    }

    private static void addCalendar(Application app, String name, String account, int primary) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, account);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, account);
        // 1 marks Work as the primary calendar, which the select screen later shows as the initial
        // write target.
        values.put(CalendarContract.Calendars.IS_PRIMARY, primary);
        app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, values);
    }

    @Test
    public void theChosenCalendarsAreStored() throws Exception {
        DrateRexActivity setup = Robolectric.buildActivity(DrateRexActivity.class).setup().get();
        AppRun.waitFor(() -> setup.binding.daysList.getChildCount() == 2);
        assertTrue(AppRun.texts(setup).containsAll(java.util.Arrays.asList("Work", "Team")));
        // Taps the second row, Team, so only its id ends up in the stored selection.
        clickable(setup.binding.daysList.getChildAt(1)).performClick();
        setup.binding.sendLabel.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        assertTrue(setup.isFinishing());
        // Read calendars are stored as a set of id strings, while the write target is a long.
        assertEquals(Collections.singleton("2"), SessionPrefs.instance.getSelectedCalendars());
        assertTrue(SessionPrefs.instance.isDrateRex());

        // Reading the calendars made the primary one the write target; the user picks the other.
        CalendarSelectActivity select = Robolectric.buildActivity(CalendarSelectActivity.class).setup().get();
        AppRun.waitFor(() -> select.binding.galleryList.getChildCount() == 2);
        assertEquals(1L, SessionPrefs.instance.getSelectedCalendar());
        clickable(select.binding.galleryList.getChildAt(1)).performClick();
        assertEquals(2L, SessionPrefs.instance.getSelectedCalendar());
    }

    /** The row's view that takes the tap. */
    private static View clickable(View view) {
        // Searches depth-first: the row itself if it has a click listener, else the first
        // descendant that has one, else null.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
