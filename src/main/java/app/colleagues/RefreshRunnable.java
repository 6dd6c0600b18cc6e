/*
 * Runnable that asks the activity's view model to load colleagues again, with false as the
 * argument, so the reload can be posted to a handler.
 */
package app.colleagues;

import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity;

public final class RefreshRunnable implements Runnable {
    public final ColleaguesActivity activity;

    public RefreshRunnable(ColleaguesActivity colleaguesActivity) {
        this.activity = colleaguesActivity;
    }

    @Override
    public final void run() {
        ColleaguesActivity colleaguesActivity = this.activity;
        colleaguesActivity.getViewModel().loadColleagues(false);
    }
}
