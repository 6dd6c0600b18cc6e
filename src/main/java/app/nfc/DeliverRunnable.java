/*
 * Captures an NFC intent along with the handler and listener to use. This lets the call to
 * NfcHelper.handleNfcIntent be deferred and run later as a plain Runnable.
 */
package app.nfc;

import android.content.Intent;
import android.os.Handler;

import app.emergency.tasks.events.ActionListener;

public final class DeliverRunnable implements Runnable {
    public final ActionListener callback;
    public final Handler handler;
    public final Intent intent;

    public DeliverRunnable(Intent intent, Handler handler, ActionListener actionListener) {
        this.intent = intent;
        this.handler = handler;
        this.callback = actionListener;
    }

    @Override
    public final void run() {
        NfcHelper.INSTANCE.handleNfcIntent(this.intent, this.handler, this.callback);
    }
}
