/*
 * Task that clears the NFC helper's discovery-in-progress flag when run, shared as one singleton.
 */
package app.nfc;

public final class ClearFlagRunnable implements Runnable {
    public static final ClearFlagRunnable INSTANCE = new ClearFlagRunnable();

    @Override
    public final void run() {
        NfcHelper.INSTANCE.setDiscoveryInProgress(false);
    }
}
