/*
 * Shows the no-connection state on the activity's view model. The status area becomes visible (0),
 * its text is set to the no-connection string and the progress indicator is hidden (8, View.GONE),
 * which is the same result as DisconnectedRunnable gives.
 */
package app.view.worklog;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

public final class NoConnectionRunnable implements Runnable {

    public final WorkLogActivity activity;

    public NoConnectionRunnable(WorkLogActivity workLogActivity) {
        activity = workLogActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.getViewModel().networkStatusVisibility.set(0);
        activity.getViewModel().networkStatusText.set(activity.getResources().getString(R.string.network_no_connection));
        activity.getViewModel().networkProgressVisibility.set(8);
    }
}
