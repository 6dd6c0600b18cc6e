/*
 * Shows the status area with the reconnecting text and turns the busy indicator on, setting both
 * to 0. It differs from NetworkConnectingTask only in the string shown and leaves guestVisibility
 * as it was.
 */
package app.view.main;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkReconnectingTask implements Runnable{
    public final MainActivity activity;

    public NetworkReconnectingTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.getMainViewModel().absenceVisibility.set(0);
        mainActivity.getMainViewModel().fourthText.set(mainActivity.getResources().getString(R.string.network_reconnecting));
        mainActivity.getMainViewModel().busyVisibility.set(0);
    }
}
