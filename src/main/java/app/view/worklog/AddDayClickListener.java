/*
 * Handles a tap that adds an empty entry for the day chosen in the week strip to the top of the
 * work-log list. It first clears the day adapter's selected and pending rows and changes the view
 * model's button and error visibility values. It then builds a year, month and day triple from the
 * selected day and diffs the adapter's items against a copy with that triple prepended. Finally it
 * posts a scroll to the top of the list.
 */
package app.view.worklog;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import app.brivezo.WeekDay;

import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AddDayClickListener implements View.OnClickListener {

    public final WorkLogActivity activity;

    public AddDayClickListener(WorkLogActivity workLogActivity) {
        this.activity = workLogActivity;
    }

    @Override
    public final void onClick(View view) {
        WorkLogActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getDayAdapter().clearSelectedItem();
        activity.getDayAdapter().clearPendingItem();
        activity.getViewModel().buttonVisibility.set(0);
        activity.getViewModel().errorVisibility.set(8);
        GregorianCalendar calendar = new GregorianCalendar();
        WeekDay selectedDay = activity.getWeekAdapter().selectedDay;
        // selectedDay is a late-initialized property, so tapping before any day has been selected
        // throws instead of adding an entry.
        if (selectedDay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedDay");
            throw null;
        }
        calendar.set(Calendar.YEAR, selectedDay.year);
        calendar.set(Calendar.MONTH, selectedDay.month);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay.day);
        // The calendar is lenient, so a day past the end of its month rolls into the next month
        // before the three fields are read back.
        calendar.getTimeInMillis();
        WorkLogAdapter adapter = activity.getDayAdapter();
        kotlin.Triple<Integer, Integer, Integer> day = new kotlin.Triple<>(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(day, "day");
        // The new day is inserted as the first list item
        ArrayList<Object> items = new ArrayList<>(adapter.items);
        items.add(0, day);
        // The diff compares the adapter's current list with the extended copy. The adapter's own
        // list is then refilled in place before dispatching, so the insert notification matches
        // what the adapter holds.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new WorkLogDiffCallback(adapter.items, new ArrayList<>(items)));
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(diffCallback)");
        adapter.items.clear();
        adapter.items.addAll(items);
        diffResult.dispatchUpdatesTo(adapter);
        // Posting defers the scroll until the list has handled the inserted row.
        activity.getBinding().workLogList.post(new ScrollToTopRunnable(activity));
    }
}
