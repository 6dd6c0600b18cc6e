/*
 * Identical to ResetStatusTask: after the activity null check, it only calls refreshWorkState on
 * the main view model.
 */
package app.view.main;

import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetStatusTask2 implements Runnable {
    public final MainActivity activity;

    public ResetStatusTask2 (MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.getMainViewModel().refreshWorkState();
    }
}
