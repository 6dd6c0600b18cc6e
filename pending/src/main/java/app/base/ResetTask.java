package app.base;

import k.r.b.h_2;

/**
 * Runs the screen's onBackground callback. The screen reference is fixed at construction.
 */
public final class ResetTask implements Runnable {
    public final EmergencyBaseActivity screen;

    @Override
    public final void run() {
        EmergencyBaseActivity screen = this.screen;
        h_2.e(screen, "this$0");
        screen.onBackground();
    }

    public ResetTask(EmergencyBaseActivity screen) {
        this.screen = screen;
    }

}
