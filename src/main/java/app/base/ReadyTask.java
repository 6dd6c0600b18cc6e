/*
 * Singleton Runnable; run copies SocketEventActivity.Constants.DEFAULT_VALUE into a local and
 * returns.
 */
package app.base;

public final class ReadyTask implements Runnable {
    public static final ReadyTask INSTANCE = new ReadyTask();

    @Override
    public final void run() {
        int value = SocketEventActivity.Constants.DEFAULT_VALUE;
    }
}
