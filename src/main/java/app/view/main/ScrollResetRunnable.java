/*
 * Clears the activity's scanReady flag and scrolls sitesList to its first row. Any throwable is
 * caught and passed to ResultKt.createFailure, so it never leaves run(). Because scanReady is
 * cleared, GuestsObserver posts no further scroll until the flag is set again.
 */
package app.view.main;

import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.ResultKt;

public final class ScrollResetRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        try {
            activity.scanReady = false;
            activity.getBinding().sitesList.scrollToPosition(0);
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
    }

    public ScrollResetRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
