/*
 * Asks MainActivity to schedule a UI refresh and changes no other state; all of the work happens
 * inside scheduleUiRefresh.
 */
package app.view.main;

import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideProgressTask implements Runnable{
    public final MainActivity activity;

    public HideProgressTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.INSTANCE_COUNT_UNUSED;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.scheduleUiRefresh();
    }
}
