/*
 * Shared singleton Runnable whose run only reads SocketEventActivity.Constants.DEFAULT_VALUE into
 * a local variable.
 */
package app.base;

public final class ShutdownTask implements Runnable {
    public static final ShutdownTask INSTANCE = new ShutdownTask();

    @Override
    public final void run() {
        int value = SocketEventActivity.Constants.DEFAULT_VALUE;
    }
}
