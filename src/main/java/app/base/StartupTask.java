/*
 * Singleton Runnable; run does nothing but copy SocketEventActivity.Constants.DEFAULT_VALUE into a
 * local variable.
 */
package app.base;

public final class StartupTask implements Runnable {
    public static final StartupTask INSTANCE = new StartupTask();

    @Override
    public final void run() {
        int value = SocketEventActivity.Constants.DEFAULT_VALUE;
    }
}
