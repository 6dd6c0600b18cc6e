/*
 * Moves the calendar pager to a page and then reloads calendar data.
 */
package app.meetings;

import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

public final class PagerScrollRunnable implements Runnable {
    public final MeetingsActivity activity;

    public final int position;

    public PagerScrollRunnable(MeetingsActivity activity, int i) {

        this.activity = activity;
        this.position = i;
    }

    @Override
    public final void run() {


        MeetingsActivity activity = this.activity;
        int position = this.position;


        // The stored position is halved with integer division, so 7 selects page 3; false jumps to
        // the page without a scroll animation.
        activity.getBinding().calendarPager.setCurrentItem(position / 2, false);

        activity.getCalendarViewModel().load(
                activity.getContentResolver(),
                activity.getMeetingViewModel().lastUpdated);
    }
}
