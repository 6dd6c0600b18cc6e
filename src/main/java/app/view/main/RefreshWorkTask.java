/*
 * Reloads the meetings list by calling the meetings view model's load with two null arguments, the
 * same call NetworkConnectedTask makes, and touches no other state.
 */
package app.view.main;

import app.meetings.MeetingViewModel;

import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshWorkTask implements Runnable{
    public final MainActivity activity;

    public RefreshWorkTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.getMeetingsViewModel().load(null, null);
    }
}
