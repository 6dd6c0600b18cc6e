/*
 * Cleans up when the colleague dialog is dismissed. It cancels any queued break countdown and
 * unregisters the update receiver from the local broadcast manager, so neither keeps running or
 * touching the dialog's views after it closes.
 */
package app.colleague.dialog;

import android.content.DialogInterface;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class CounterDismissListener implements DialogInterface.OnDismissListener {
  public CounterDismissListener(Handler handler, BreakCountdownTask counterRunnable, LocalBroadcastManager broadcastManager, ColleagueUpdateReceiver updateReceiver) { super();
    this. handler = handler;
    this. counterRunnable = counterRunnable;
    this. broadcastManager = broadcastManager;
    this. updateReceiver = updateReceiver;
}
  @Override
  public final void onDismiss(DialogInterface it) {
    // This is a no-op if nothing is queued.
    handler.removeCallbacks(counterRunnable);
    broadcastManager.unregisterReceiver(updateReceiver);
}
  public final Handler handler;
  public final BreakCountdownTask counterRunnable;
  public final LocalBroadcastManager broadcastManager;
  public final ColleagueUpdateReceiver updateReceiver; }
