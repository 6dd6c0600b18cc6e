/*
 * Shows the network status area with the connecting text and turns the busy indicator on, setting
 * both to 0. NetworkConnectedTask later sets busy back to 8, and HideNetworkStatusTask sets the
 * status area to 8.
 */
package app.view.main;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkConnectingTask implements Runnable{
    public final MainActivity activity;

    public NetworkConnectingTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.getMainViewModel().absenceVisibility.set(0);
        mainActivity.getMainViewModel().fourthText.set(mainActivity.getResources().getString(R.string.network_connecting));
        mainActivity.getMainViewModel().busyVisibility.set(0);
    }
}
