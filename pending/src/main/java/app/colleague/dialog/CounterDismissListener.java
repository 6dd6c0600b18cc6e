package app.colleague.dialog;

import android.content.DialogInterface;
import android.os.Handler;

public final class CounterDismissListener implements DialogInterface.OnDismissListener {
  public CounterDismissListener(Handler handler, ColleagueDialog.BreakCountdownTask counterRunnable, f.s.a.a broadcastManager, ColleagueDialog.ColleagueUpdateReceiver updateReceiver) { super();
    this. handler = handler;
    this. counterRunnable = counterRunnable;
    this. broadcastManager = broadcastManager;
    this. updateReceiver = updateReceiver;
}
  @Override
  public final void onDismiss(DialogInterface it) {
    // Dropping queued countdown runs stops it ticking after the dialog is gone; removing a
    // runnable that isn't queued does nothing.
    handler.removeCallbacks(counterRunnable);
    broadcastManager.d(updateReceiver);
}
  public final Handler handler;
  public final ColleagueDialog.BreakCountdownTask counterRunnable;
  public final f.s.a.a broadcastManager;
  public final ColleagueDialog.ColleagueUpdateReceiver updateReceiver; }
