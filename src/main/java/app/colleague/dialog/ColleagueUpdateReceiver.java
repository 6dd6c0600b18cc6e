/*
 * Listens for colleague-dialog update broadcasts and moves each one to the UI thread. Every
 * received intent goes to a new ColleagueStatusUpdater together with the shared colleague holder,
 * the binding, the handler and the countdown task, so that runnable can change both the views and
 * the countdown.
 */
package app.colleague.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.base.SocketEventActivity;
import app.databinding.ColleagueItemBinding;

import hu.peltafen.tablogworker.model.data.Colleague;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ColleagueUpdateReceiver extends BroadcastReceiver {
    public final SocketEventActivity activity;
    public final ObjectRef<Colleague> colleague;
    public final ColleagueItemBinding binding;
    public final Handler handler;
    public final BreakCountdownTask countdownTask;

    public ColleagueUpdateReceiver(
            SocketEventActivity activity,
            ObjectRef<Colleague> colleague,
            ColleagueItemBinding binding,
            Handler handler,
            BreakCountdownTask countdownTask
    ) {
        this.activity = activity;
        this.colleague = colleague;
        this.binding = binding;
        this.handler = handler;
        this.countdownTask = countdownTask;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive may run off the activity's UI thread, so the work is posted through
        // runOnUiThread rather than done here.
        activity.runOnUiThread(
                new ColleagueStatusUpdater(
                        this,
                        intent,
                        colleague,
                        binding,
                        activity,
                        handler,
                        countdownTask
                )
        );
    }
}
