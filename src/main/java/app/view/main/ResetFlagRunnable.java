/*
 * Clears the main view model's isBusy flag and hides guestVisibility (8 is View.GONE) in one step,
 * so the flag and the guest view change together.
 */
package app.view.main;

import hu.peltafen.tablogworker.view.main.MainActivity;

public final class ResetFlagRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.getMainViewModel().isBusy = false;
        activity.getMainViewModel().guestVisibility.set(8);
    }

    public ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
