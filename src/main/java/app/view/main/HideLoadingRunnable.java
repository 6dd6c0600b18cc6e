/*
 * Runnable holding a MainActivity that, when run, asks the activity's MainViewModel to refresh its
 * work state; it keeps no state of its own.
 */
package app.view.main;

import hu.peltafen.tablogworker.view.main.MainActivity;

public final class HideLoadingRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.getMainViewModel().refreshWorkState();
    }

    public HideLoadingRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
