/*
 * Ends the emergency screen when run. It sends status 200 through MessageReader, logs
 * EVENT_EMERGENCY_END under the EmergencyActivity tag, and then finishes the activity it holds.
 * The status and log both happen before finish.
 */
package app.view.emergency;

import app.data.alert.MessageReader;

import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.view.emergency.EmergencyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencyEndTask implements Runnable {
    public final EmergencyActivity activity;

    public EmergencyEndTask(EmergencyActivity emergencyActivity) {
        this.activity = emergencyActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EmergencyActivity emergencyActivity = this.activity;
        Intrinsics.checkNotNullParameter(emergencyActivity, "this$0");
        MessageReader.instance.sendStatus(200);
        AppLoggingKt.log("EmergencyActivity", "EVENT_EMERGENCY_END");
        emergencyActivity.finish();
    }
}
