/*
 * Runnable bound to one SocketEventActivity that calls its onForeground, so that callback can be
 * passed wherever a Runnable is accepted.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTask implements Runnable {
    public final SocketEventActivity screen;

    @Override
    public final void run() {
        SocketEventActivity screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        screen.onForeground();
    }

    public RefreshTask(SocketEventActivity screen) {
        this.screen = screen;
    }

}
