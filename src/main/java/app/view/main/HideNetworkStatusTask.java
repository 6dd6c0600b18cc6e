/*
 * Hides the network status area by setting the main view model's absenceVisibility to 8.
 * NetworkConnectedTask posts this task 1000 ms after showing the connected text.
 */
package app.view.main;

import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideNetworkStatusTask implements Runnable{
    public final MainActivity activity;

    public HideNetworkStatusTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.getMainViewModel().absenceVisibility.set(8);
    }
}
