/*
 * Asks the view model to fetch the log for the day selected in the week adapter.
 */
package app.view.worklog;

import app.brivezo.WeekDay;
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

import java.util.GregorianCalendar;

public final class SelectedDayRunnable implements Runnable {

    public final WorkLogActivity activity;

    public SelectedDayRunnable(WorkLogActivity workLogActivity) {
        activity = workLogActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GregorianCalendar calendar = new GregorianCalendar();
        WeekDay selectedDay = activity.getWeekAdapter().selectedDay;
        calendar.set(1, selectedDay.year);
        calendar.set(2, selectedDay.month);
        calendar.set(5, selectedDay.day);
        // Year, month and day of month (Calendar fields 1, 2 and 5) go into a fresh lenient
        // calendar and are read back after getTime(). Out-of-range values are therefore normalized
        // first: day 32 of a 31-day month becomes the 1st of the next month.
        calendar.getTime();
        activity.getViewModel().fetchLog(calendar.get(1), calendar.get(2), calendar.get(5));
    }
}
