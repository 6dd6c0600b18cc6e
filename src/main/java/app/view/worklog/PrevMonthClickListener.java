/*
 * Steps the activity's calendar back one month, then reloads occupancy and scrolls to the current
 * week, unless the step would pass the lock date.
 */
package app.view.worklog;

import android.view.View;

import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

public final class PrevMonthClickListener implements View.OnClickListener {

    public final WorkLogActivity activity;

    public PrevMonthClickListener(WorkLogActivity workLogActivity) {
        activity = workLogActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Do not step back past the month of the lock date
        if (activity.calendar.get(1) <= ((Number) activity.calendarLockDateFrom.getFirst()).intValue()) {
            if (activity.calendar.get(1) != ((Number) activity.calendarLockDateFrom.getFirst()).intValue()) {
                return;
            }
            // Field 1 is YEAR and field 2 is MONTH. In the lock year the step is refused when the
            // previous month comes before the lock month. For example, with lock month 3, being at
            // month 3 gives 2 < 3 and nothing happens, while month 4 may go back. Later years skip
            // this check.
            if (activity.calendar.get(2) - 1 < ((Number) activity.calendarLockDateFrom.getSecond()).intValue()) {
                return;
            }
        }
        activity.calendar.add(2, -1);
        activity.calendar.getTime();
        activity.loadOccupancy();
        activity.scrollToCurrentWeek();
    }
}
