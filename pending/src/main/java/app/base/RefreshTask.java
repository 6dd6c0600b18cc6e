package app.base;

/**
 * Runs the screen's onForeground callback. The screen reference is fixed at construction.
 */
public final class RefreshTask implements Runnable {
    public final EmergencyBaseActivity screen;

    @Override
    public final void run() {
        EmergencyBaseActivity screen = this.screen;
        k.r.b.h_2.e(screen, "this$0");
        screen.onForeground();
    }

    public RefreshTask(EmergencyBaseActivity screen) {
        this.screen = screen;
    }

}
