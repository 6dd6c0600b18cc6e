/*
 * Shared singleton Runnable whose run only reads SocketEventActivity.Constants.DEFAULT_VALUE into
 * a local.
 */
package app.base;

public final class IdleTask implements Runnable {
    public static final IdleTask INSTANCE = new IdleTask();

    @Override
    public final void run() {
        int value = SocketEventActivity.Constants.DEFAULT_VALUE;
    }
}
