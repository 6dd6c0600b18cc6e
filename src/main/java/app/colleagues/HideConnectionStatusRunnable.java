/*
 * Hides the error banner by setting errorVisibility to 8 (View.GONE). ConnectedRunnable posts it
 * with a one-second delay, so the connected title stays on screen briefly.
 */
package app.colleagues;

import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity;

public final class HideConnectionStatusRunnable implements Runnable {
    public final ColleaguesActivity activity;

    public HideConnectionStatusRunnable(ColleaguesActivity colleaguesActivity) {
        this.activity = colleaguesActivity;
    }

    @Override
    public final void run() {
        ColleaguesActivity colleaguesActivity = this.activity;
        colleaguesActivity.getState().errorVisibility.set(8);
    }
}
