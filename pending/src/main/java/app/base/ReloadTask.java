package app.base;

import k.r.b.h_2;

/**
 * Runs the screen's onDataReady callback. The screen reference is fixed at construction.
 */
public final class ReloadTask implements Runnable {
    public final EmergencyBaseActivity screen;

    @Override
    public final void run() {
        EmergencyBaseActivity screen = this.screen;
        h_2.e(screen, "this$0");
        screen.onDataReady();
    }

    public ReloadTask(EmergencyBaseActivity screen) {
        this.screen = screen;
    }

}
