/*
 * Shows the lost-connection state on the activity's view model. It makes the network status area
 * visible (0 is View.VISIBLE), sets the no-connection text and hides the progress indicator (8 is
 * View.GONE). It posts no follow-up, so the status stays until another runnable changes it.
 */
package app.view.worklog;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

public final class DisconnectedRunnable implements Runnable {

    public final WorkLogActivity activity;

    public DisconnectedRunnable(WorkLogActivity workLogActivity) {
        activity = workLogActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.getViewModel().networkStatusVisibility.set(0);
        activity.getViewModel().networkStatusText.set(activity.getResources().getString(R.string.network_no_connection));
        activity.getViewModel().networkProgressVisibility.set(8);
    }
}
