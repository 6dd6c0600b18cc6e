/*
 * Checks the work log screen against the backend started by Backend.start(), comparing what the
 * rows show with the backend's worklogs array. One test signs in as user 103 and builds the
 * expected rows from today's entries; the other, as user 101, selects yesterday in the week strip,
 * adds an entry through the creation row, edits it past two refused time orders, and deletes it.
 * Helpers find rows and day labels after idling the main looper and waiting with waitFor, and time
 * values are compared in whole minutes since the epoch. The tests share the backend's state, so
 * each reads entries by user id.
 */
package hu.peltafen.tablogworker.view.worklog;

import static hu.peltafen.tablogworker.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import app.brivezo.WeekDay;
import app.view.worklog.WorkLogAdapter;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.WorkLog;

/** The work log screen against the backend stand-in: opening on today, a past entry added, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class WorkLogActivityTest {
    /**
     * Formats expected times the way the rows show them, in the JVM's default time zone, for
     * example 08:02.
     */
    private static final SimpleDateFormat HH_MM = new SimpleDateFormat("HH:mm", Locale.getDefault());

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void opensOnTodayWithTheDaysLogs() throws Exception {
        // Bence is checked in since the stand-in started: an open log today.
        WorkLogActivity activity = open("bence.toth@staff.example", "Bence-2024!");
        // Today by the device clock in the default time zone.
        Calendar today = new GregorianCalendar();
        WeekDay selected = activity.getWeekAdapter().selectedDay;
        // Each date is folded into one number, year times 10000 plus month times 100 plus day;
        // Calendar.MONTH counts from zero, so this assumes WeekDay.month does too.
        assertEquals(today.get(Calendar.YEAR) * 10000 + today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH),
                selected.year * 10000 + selected.month * 100 + selected.day);

        List<String> expected = new ArrayList<>();
        // Expected rows come from the backend's own entries for user id 103 whose check-in falls
        // today.
        for (JsonElement e : Operator.state().getAsJsonArray("worklogs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("userId").getAsLong() == 103 && sameDay(log.get("checkIn").getAsLong(), today)) {
                // An open entry has a JSON null checkOut and shows as its start, a dash and
                // nothing after, for example "08:00 - ".
                expected.add(HH_MM.format(new Date(log.get("checkIn").getAsLong())) + " - "
                        + (log.get("checkOut").isJsonNull() ? "" : HH_MM.format(new Date(log.get("checkOut").getAsLong()))));
            }
        }
        // waitFor returns the rows only once their count matches, and the list comparison then
        // also checks their order.
        assertEquals(expected, waitFor(() -> rowTexts(activity).size() == expected.size() ? rowTexts(activity) : null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPastEntryIsAddedEditedAndDeleted() throws Exception {
        WorkLogActivity activity = open("anna.kovacs@staff.example", "Anna-2024!");
        Calendar yesterday = new GregorianCalendar();
        // Calendar.add rolls the month and year over, so yesterday is right on the first of a
        // month too.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        // Yesterday in the week strip: the seeded day with its break, and the day's totals.
        dayLabel(activity, yesterday).performClick();
        // The seeded day has a shift from 08:02 to 16:41 and a break from 12:00 to 12:30.
        waitFor(() -> rowTexts(activity).contains("08:02 - 16:41") && rowTexts(activity).contains("12:00 - 12:30"));
        // 16:41 minus 08:02 is 8:39, and less the 0:30 break gives 08:09; noteText shows the break
        // itself.
        assertEquals("08:09", activity.getViewModel().dateText.get());
        assertEquals("00:30", activity.getViewModel().noteText.get());

        // Add 18:00 - 19:00 on that day.
        activity.getBinding().addButton.performClick();
        // The add button puts a creation row at adapter position 0; this waits until its view
        // holder is bound.
        WorkLogAdapter.CreateWorkLogViewHolder form = waitFor(() ->
                (WorkLogAdapter.CreateWorkLogViewHolder) activity.getBinding().workLogList.findViewHolderForAdapterPosition(0));
        pickTime(form.binding.checkInValue, 18, 0);
        pickTime(form.binding.checkOutValue, 19, 0);
        form.binding.savePostCreatedWorklog.performClick();
        // Polls the backend until user 101 has an entry starting yesterday at 18:00.
        JsonObject created = waitFor(() -> annasLogAt(yesterday, 18, 0));
        assertTrue(created.get("isPostCreatedWorklog").getAsBoolean());
        // checkOut is in milliseconds, so dividing by 60000 compares it to the minute.
        assertEquals(at(yesterday, 19, 0), created.get("checkOut").getAsLong() / 60000);
        long id = created.get("id").getAsLong();
        String added = activity.getString(R.string.work_log_post_created_label);
        // the label keeps its trailing space
        waitFor(() -> rowTexts(activity).contains("Added later: 18:00 - 19:00"));
        AppRun.screenshot(activity, "work_log");

        // Edit: an end before the start is refused with its error, then 18:30 - 19:45 is saved.
        WorkLogAdapter.WorkLogViewHolder row = rowOf(activity, id);
        row.binding.editButton.performClick();
        assertEquals(View.VISIBLE, row.binding.secondSecondaryLabel.getVisibility());
        // An end of 17:30 before the 18:00 start is refused with the end error.
        pickTime(row.binding.secondSecondaryLabel, 17, 30);
        assertEquals(activity.getString(R.string.work_log_modification_end_error_label), ShadowToast.getTextOfLatestToast());
        // The refused end left 19:00 in place, so a start of 19:15 after it is refused with the
        // start error.
        pickTime(row.binding.firstSecondaryLabel, 19, 15);
        assertEquals(activity.getString(R.string.work_log_modification_start_error_label), ShadowToast.getTextOfLatestToast());
        // Start is set first, to 18:30, which is before the kept 19:00 end; then 19:45 is after
        // the new start, so both are accepted.
        pickTime(row.binding.firstSecondaryLabel, 18, 30);
        pickTime(row.binding.secondSecondaryLabel, 19, 45);
        row.binding.secondSecondaryIcon.performClick();
        JsonObject edited = waitFor(() -> annasLogAt(yesterday, 18, 30));
        // Same id, so the entry was changed in place and not added anew.
        assertEquals(id, edited.get("id").getAsLong());
        assertEquals(at(yesterday, 19, 45), edited.get("checkOut").getAsLong() / 60000);
        waitFor(() -> rowTexts(activity).contains(added + "18:30 - 19:45"));

        // Delete: the row's delete control opens the confirmation, whose button deletes it.
        row = rowOf(activity, id);
        row.binding.label.performClick();
        row.binding.firstGroupIcon.performClick();
        // Matches the id followed by a comma in the array's JSON text, so this only works while id
        // is not the last member of an entry.
        waitFor(() -> !Operator.state().getAsJsonArray("worklogs").toString().contains("\"id\":" + id + ","));
        waitFor(() -> !rowTexts(activity).contains(added + "18:30 - 19:45"));
        // The seeded shift on that day is still shown after the delete.
        assertTrue(rowTexts(activity).contains("08:02 - 16:41"));
    }

    /** Signs in on the stand-in and opens the screen. */
    private static WorkLogActivity open(String email, String password) throws Exception {
        // Stores the session first, so the screen opens for that user.
        AppRun.signIn(email, password);
        return Robolectric.buildActivity(WorkLogActivity.class).setup().get();
    }

    private static JsonObject annasLogAt(Calendar day, int hour, int minute) {
        for (JsonElement e : Operator.state().getAsJsonArray("worklogs")) {
            JsonObject log = e.getAsJsonObject();
            // Finds user 101's entry by its check-in minute; returns null until it exists, which
            // keeps waitFor polling.
            if (log.get("userId").getAsLong() == 101 && log.get("checkIn").getAsLong() / 60000 == at(day, hour, minute)) {
                return log;
            }
        }
        return null;
    }

    /** The minute (since the epoch) of that day's hour:minute. */
    private static long at(Calendar day, int hour, int minute) {
        // Works on a copy so the caller's calendar keeps its time; the seconds left in the copy
        // are dropped by the division into minutes.
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis() / 60000;
    }

    private static boolean sameDay(long millis, Calendar day) {
        // Uses the default time zone, the same one the screen's day is taken in; year and day of
        // year together name one day.
        Calendar c = new GregorianCalendar();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    /** The time ranges the day's rows show. */
    private static List<String> rowTexts(WorkLogActivity activity) {
        // Runs pending main-thread work so the list reflects the latest data before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getBinding().workLogList;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // Only saved entries are read; a creation row has another holder type and is skipped.
            if (holder instanceof WorkLogAdapter.WorkLogViewHolder) {
                texts.add(((WorkLogAdapter.WorkLogViewHolder) holder).binding.labelText.getText().toString());
            }
        }
        return texts;
    }

    private static WorkLogAdapter.WorkLogViewHolder rowOf(WorkLogActivity activity, long id) throws InterruptedException {
        return waitFor(() -> {
            // Assumes each index in the day adapter's items is also its adapter position; null
            // until that row's holder is laid out.
            List<Object> items = activity.getDayAdapter().items;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof WorkLog && ((WorkLog) items.get(i)).getId() == id) {
                    return (WorkLogAdapter.WorkLogViewHolder) activity.getBinding().workLogList.findViewHolderForAdapterPosition(i);
                }
            }
            return null;
        });
    }

    /** The day's label in the week strip, scrolling back a week if it isn't shown. */
    private static View dayLabel(WorkLogActivity activity, Calendar day) throws InterruptedException {
        RecyclerView weeks = activity.getBinding().weekList;
        // The first pass reads the strip as it is; if the day isn't there it scrolls to the item
        // before the last one and the second pass reads again.
        for (int back = 1; back <= 2; back++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<View> labels = new ArrayList<>();
            collectTagged(weeks, labels);
            for (View label : labels) {
                // Only views tagged with a WeekDay were collected, so the cast holds.
                WeekDay tag = (WeekDay) label.getTag();
                if (tag.year == day.get(Calendar.YEAR) && tag.month == day.get(Calendar.MONTH) && tag.day == day.get(Calendar.DAY_OF_MONTH)) {
                    return label;
                }
            }
            weeks.scrollToPosition(weeks.getAdapter().getItemCount() - 1 - back);
        }
        throw new AssertionError("no label for " + day.getTime());
    }

    private static void collectTagged(View view, List<View> found) {
        // Walks the whole view tree depth first, so labels nested inside each week's layout are
        // found.
        if (view.getTag() instanceof WeekDay) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTagged(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Taps a time field and sets the picker it opens. */
    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        // The picker the tap just opened is the latest dialog; anything else fails the cast.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advances the main looper's clock by 300 ms so work the picker's answer posted, such as a
        // toast or a save, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
