package app.view.worklog;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

public final class ReconnectingRunnable implements Runnable {

    public final WorkLogActivity activity;

    public ReconnectingRunnable(WorkLogActivity workLogActivity) {
        activity = workLogActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Shows "reconnecting" with the progress running; 0 is View.VISIBLE.
        activity.getViewModel().networkStatusVisibility.set(0);
        activity.getViewModel().networkStatusText.set(activity.getResources().getString(R.string.network_reconnecting));
        activity.getViewModel().networkProgressVisibility.set(0);
    }
}
