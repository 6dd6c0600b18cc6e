/*
 * Hides the whole network status area by setting its visibility to 8 (View.GONE).
 * ConnectedRunnable posts it one second after showing the connected text.
 */
package app.view.worklog;

import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

public final class HideProgressRunnable implements Runnable {

    public final WorkLogActivity activity;

    public HideProgressRunnable(WorkLogActivity workLogActivity) {
        activity = workLogActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.getViewModel().networkStatusVisibility.set(8);
    }
}
