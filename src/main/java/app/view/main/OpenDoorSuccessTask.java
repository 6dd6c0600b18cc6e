/*
 * Passes an open-door success to MainActivity.onAction, using a fixed event name and the intent
 * captured when the task was built, so the activity handles it wherever this task is run.
 */
package app.view.main;

import android.content.Intent;

import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDoorSuccessTask implements Runnable {
    public final MainActivity activity;
    /**
     * Passed through unchanged and not null-checked, so onAction receives whatever the constructor
     * was given.
     */
    public final Intent intent;

    public OpenDoorSuccessTask(MainActivity mainActivity, Intent intent) {
        this.activity = mainActivity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intent intent = this.intent;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.onAction("hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS", intent);
    }

}
