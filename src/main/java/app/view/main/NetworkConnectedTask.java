/*
 * Runs when the connection returns. It hides the guest and busy indicators and shows the connected
 * text. It then reloads messages with argument 1, reloads meetings with two nulls and refreshes
 * the cool-down.
 */
package app.view.main;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.main.MainActivity;

import app.meetings.MeetingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkConnectedTask implements Runnable{
    public final MainActivity activity;

    public NetworkConnectedTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.getMainViewModel().guestVisibility.set(8);
        mainActivity.getMainViewModel().fourthText.set(mainActivity.getResources().getString(R.string.network_connected));
        mainActivity.getMainViewModel().busyVisibility.set(8);
        // absenceVisibility is left unchanged here. The delayed task hides it, so the connected
        // text stays visible for one second.
        mainActivity.getHandler().postDelayed(new HideNetworkStatusTask(mainActivity), 1000);
        mainActivity.getMessagesViewModel().load(1);
        mainActivity.getMeetingsViewModel().load(null, null);
        mainActivity.getMainViewModel().refreshCoolDown();
    }
}
