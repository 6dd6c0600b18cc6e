/*
 * Sets the meeting view model's secondCache to 0 and then reloads calendar data through the
 * activity's content resolver, using lastUpdated.
 */
package app.meetings;

import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

public final class ProgressHideRunnable implements Runnable {
    public final MeetingsActivity activity;

    public ProgressHideRunnable(MeetingsActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {


        MeetingsActivity activity = this.activity;


        // MeetingsObserver sets this same field to 8 on each update, so whichever of the two runs
        // last decides its value.
        activity.getMeetingViewModel().secondCache.set(0);

        activity.getCalendarViewModel().load(
                activity.getContentResolver(),
                activity.getMeetingViewModel().lastUpdated);
    }
}
