/*
 * Asks the main view model to recompute its work state through refreshWorkState, after the
 * activity null check, and changes nothing else.
 */
package app.view.main;

import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetStatusTask implements Runnable {
    public final MainActivity activity;

    public ResetStatusTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.getMainViewModel().refreshWorkState();
    }
}
