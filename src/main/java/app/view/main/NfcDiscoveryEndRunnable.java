/*
 * Clears the activity's nfcDiscoveryActive flag before reporting NFC_DISCOVERY_END to the
 * activity's onAction with no payload, so the handler already sees discovery as over.
 */
package app.view.main;

import app.nfc.NfcHelper.NfcDiscoveryState;

import hu.peltafen.tablogworker.view.main.MainActivity;

public final class NfcDiscoveryEndRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.nfcDiscoveryActive = false;
        activity.onAction(NfcDiscoveryState.NFC_DISCOVERY_END, null);
    }

    public NfcDiscoveryEndRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
