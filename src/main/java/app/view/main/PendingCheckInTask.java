/*
 * Marks MainActivity ready to accept a new scan by setting scanReady, then reloads messages with
 * argument 1, the same load call NetworkConnectedTask makes.
 */
package app.view.main;

import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PendingCheckInTask implements Runnable{
    public final MainActivity activity;

    public PendingCheckInTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.scanReady = true;
        mainActivity.getMessagesViewModel().load(1);
    }
}
