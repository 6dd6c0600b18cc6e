/*
 * Wraps the activity's refreshConnectionState call in a Runnable, so it can be posted to a handler
 * or run later.
 */
package app.view.main;

import hu.peltafen.tablogworker.view.main.MainActivity;

public final class ShowPanelRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.refreshConnectionState();
    }

    public ShowPanelRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
