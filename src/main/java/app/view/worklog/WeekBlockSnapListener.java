/*
 * Keeps the activity's calendar in step with the snapping week list. When a block settles, the
 * year and week pair at that position in the week adapter is applied to the calendar and occupancy
 * is reloaded. A snap still in progress is only logged.
 */
package app.view.worklog;

import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;
import kotlin.Pair;
import unnamed.snap.BlockSnapListener;

public final class WeekBlockSnapListener implements BlockSnapListener {

    public final WorkLogActivity activity;

    @Override // unnamed.snap.BlockSnapListener
    public void onBlockSnapped(int position) {
        AppLoggingKt.log("NotificationsActivity", "onBlockSnapped " + position);
        Pair block = (Pair) activity.getWeekAdapter().getWeeks().get(position);
        activity.calendar.set(1, ((Number) block.getFirst()).intValue());
        // Field 1 is YEAR and field 3 is WEEK_OF_YEAR. getTime() then recomputes the remaining
        // fields, so they match the new week before occupancy is loaded.
        activity.calendar.set(3, ((Number) block.getSecond()).intValue());
        activity.calendar.getTime();
        activity.loadOccupancy();
    }

    @Override // unnamed.snap.BlockSnapListener
    public void onBlockSnapping(int position) {
        AppLoggingKt.log("NotificationsActivity", "onBlockSnap " + position);
    }

    public WeekBlockSnapListener(WorkLogActivity workLogActivity) {
        activity = workLogActivity;
    }
}
