package app.base;

import app.emergency.tasks.events.ActionListener;

import k.r.b.h_2;

/**
 * Every action leads to logout on the held screen. The payload argument is never read.
 */
public final class ErrorActionListener implements ActionListener {
    public final SocketEventActivity screen;

    public ErrorActionListener(SocketEventActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onAction(Object action, Object payload) {
        h_2.e(action, "action");
        screen.logout();
    }
}
