/*
 * Reports a lost connection. It shows the status area with the no-connection text, sets busy to 8,
 * schedules a UI refresh, and shows the guest indicator that NetworkConnectedTask hides. It then
 * refreshes the cool-down.
 */
package app.view.main;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkLostTask implements Runnable{
    public final MainActivity activity;

    public NetworkLostTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.getMainViewModel().absenceVisibility.set(0);
        mainActivity.getMainViewModel().fourthText.set(mainActivity.getResources().getString(R.string.network_no_connection));
        mainActivity.getMainViewModel().busyVisibility.set(8);
        // The refresh is scheduled before the guest indicator is shown, in the same order as
        // NetworkLostTask2.
        mainActivity.scheduleUiRefresh();
        mainActivity.getMainViewModel().guestVisibility.set(0);
        mainActivity.getMainViewModel().refreshCoolDown();
    }
}
