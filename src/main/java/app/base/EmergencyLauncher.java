/*
 * Runnable that opens EmergencyActivity from the SocketEventActivity it was built with. It skips
 * the launch when that activity is itself an EmergencyActivity, so the emergency screen is not
 * started over itself.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;

import hu.peltafen.tablogworker.view.emergency.EmergencyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the emergency screen from any screen built on SocketEventActivity.
 */
public final class EmergencyLauncher implements Runnable {
    public final SocketEventActivity activity;

    @Override
    public final void run() {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!(activity instanceof EmergencyActivity)) {
            activity.startActivity(new Intent(activity, EmergencyActivity.class));
        }
    }

    public EmergencyLauncher(SocketEventActivity activity) {
        this.activity = activity;
    }

}
