/*
 * Advances the activity's shared calendar by one month, unless that would pass the year and month
 * of the lock date. After a move it reloads occupancy and scrolls to the current week. The
 * lock-date triple is late-initialized, so a click before it is set throws.
 */
package app.view.worklog;

import android.view.View;

import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class NextMonthClickListener implements View.OnClickListener {

    public final WorkLogActivity activity;

    public NextMonthClickListener(WorkLogActivity workLogActivity) {
        this.activity = workLogActivity;
    }

    @Override
    public final void onClick(View view) {
        WorkLogActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int year = activity.calendar.get(Calendar.YEAR);
        kotlin.Triple<Integer, Integer, Integer> lockDateTo = activity.calendarLockDateTo;
        if (lockDateTo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendarLockDateTo");
            throw null;
        }
        // Only move forward while the next month is not past the lock date
        if (year >= ((Number) lockDateTo.getFirst()).intValue()) {
            int currentYear = activity.calendar.get(Calendar.YEAR);
            kotlin.Triple<Integer, Integer, Integer> lockYear = activity.calendarLockDateTo;
            if (lockYear == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendarLockDateTo");
                throw null;
            }
            // A current year later than the lock year is refused outright. Only the lock year
            // itself goes on to the month check.
            if (currentYear != ((Number) lockYear.getFirst()).intValue()) {
                return;
            }
            // Example: with a lock month of 5, a calendar month of 4 gives 5, which is allowed. A
            // calendar month of 5 gives 6, so the method returns. The lock's second value is
            // compared in the same numbering as Calendar.MONTH.
            int month = activity.calendar.get(Calendar.MONTH) + 1;
            kotlin.Triple<Integer, Integer, Integer> lockMonth = activity.calendarLockDateTo;
            if (lockMonth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendarLockDateTo");
                throw null;
            }
            if (month > ((Number) lockMonth.getSecond()).intValue()) {
                return;
            }
        }
        // Calendar.add carries December into January of the next year. The following getTime
        // forces the calendar's fields to be recomputed.
        activity.calendar.add(Calendar.MONTH, 1);
        activity.calendar.getTime();
        activity.loadOccupancy();
        activity.scrollToCurrentWeek();
    }
}
