/*
 * Routes a click to the activity's back-press dispatcher instead of finishing the activity
 * directly, so any enabled back callbacks registered with that dispatcher get to handle it first.
 */
package app.view.worklog;

import android.view.View;

import androidx.activity.ComponentActivity;

import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {

    public final WorkLogActivity activity;

    public ActivityClickListener(WorkLogActivity workLogActivity) {
        this.activity = workLogActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
