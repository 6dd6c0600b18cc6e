/*
 * Shows the connecting state on the activity's view model. The network status area and its
 * progress indicator both become visible (0 is View.VISIBLE), and the status text switches to the
 * connecting string.
 */
package app.view.worklog;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

public final class NetworkConnectingRunnable implements Runnable {

    public final WorkLogActivity activity;

    public NetworkConnectingRunnable(WorkLogActivity workLogActivity) {
        activity = workLogActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.getViewModel().networkStatusVisibility.set(0);
        activity.getViewModel().networkStatusText.set(activity.getResources().getString(R.string.network_connecting));
        activity.getViewModel().networkProgressVisibility.set(0);
    }
}
