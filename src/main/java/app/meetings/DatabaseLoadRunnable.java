/*
 * Reloads calendar data for the meetings activity and then redraws the whole calendar pager
 * adapter.
 */
package app.meetings;

import app.db.DbHandler;

import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

import java.util.Objects;

public final class DatabaseLoadRunnable implements Runnable {
    public final MeetingsActivity activity;

    public DatabaseLoadRunnable(MeetingsActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {


        MeetingsActivity activity = this.activity;


        MeetingsViewModel viewModel = activity.getMeetingViewModel();
        // The DbHandler singleton is fetched before loading, and a missing meeting view model
        // fails with NullPointerException before any load starts.
        DbHandler.Companion.getInstance();
        Objects.requireNonNull(viewModel);

        // Loads through the activity's content resolver, passing the meeting view model's
        // lastUpdated value.
        activity.getCalendarViewModel().load(
                activity.getContentResolver(),
                activity.getMeetingViewModel().lastUpdated);

        activity.getCalendarAdapter().notifyDataSetChanged();
    }
}
