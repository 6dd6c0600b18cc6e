/*
 * Action listener whose onAction rejects a null action and otherwise logs the held
 * SocketEventActivity out, ignoring the payload entirely.
 */
package app.base;

import app.emergency.tasks.events.ActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class RetryActionListener implements ActionListener {
    public final SocketEventActivity screen;

    public RetryActionListener(SocketEventActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onAction(Object action, Object payload) {
        Intrinsics.checkNotNullParameter(action, "action");
        screen.logout();
    }
}
