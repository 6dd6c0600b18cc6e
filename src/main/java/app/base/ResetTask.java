/*
 * Runnable bound to one SocketEventActivity that calls its onBackground, so that callback can be
 * passed wherever a Runnable is accepted.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

public final class ResetTask implements Runnable {
    public final SocketEventActivity screen;

    @Override
    public final void run() {
        SocketEventActivity screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        screen.onBackground();
    }

    public ResetTask(SocketEventActivity screen) {
        this.screen = screen;
    }

}
