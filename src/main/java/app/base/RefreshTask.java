package app.base;

/**
 * Runs the screen's onForeground callback. The screen reference is fixed at construction.
 */
public final class RefreshTask implements Runnable {
    public final SocketEventActivity screen;

    @Override
    public final void run() {
        SocketEventActivity screen = this.screen;
        k.r.b.h_2.e(screen, "this$0");
        screen.onForeground();
    }

    public RefreshTask(SocketEventActivity screen) {
        this.screen = screen;
    }

}
