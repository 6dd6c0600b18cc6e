/*
 * Reports an established connection on the activity's view model: it sets the connected text and
 * hides the progress indicator (8 is View.GONE). One second later it posts HideProgressRunnable on
 * the activity's handler, which hides the status area.
 */
package app.view.worklog;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

public final class ConnectedRunnable implements Runnable {

    public final WorkLogActivity activity;

    public ConnectedRunnable(WorkLogActivity workLogActivity) {
        activity = workLogActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.getViewModel().networkStatusText.set(activity.getResources().getString(R.string.network_connected));
        activity.getViewModel().networkProgressVisibility.set(8);
        activity.getHandler().postDelayed(new HideProgressRunnable(activity), 1000L);
    }
}
