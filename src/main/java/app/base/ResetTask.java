package app.base;

import k.r.b.h_2;

/**
 * Runs the screen's onBackground callback. The screen reference is fixed at construction.
 */
public final class ResetTask implements Runnable {
    public final SocketEventActivity screen;

    @Override
    public final void run() {
        SocketEventActivity screen = this.screen;
        h_2.e(screen, "this$0");
        screen.onBackground();
    }

    public ResetTask(SocketEventActivity screen) {
        this.screen = screen;
    }

}
