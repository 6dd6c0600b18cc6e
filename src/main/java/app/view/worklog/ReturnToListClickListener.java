/*
 * Undoes the add-day view state. It sets the view model's button and error visibilities to the
 * opposite pair of values from those set when a day is added, and then asks the day adapter to
 * refresh its items through updateItemsWithDiff.
 */
package app.view.worklog;

import android.view.View;

import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReturnToListClickListener implements View.OnClickListener {

    public final WorkLogActivity activity;

    public ReturnToListClickListener(WorkLogActivity workLogActivity) {
        this.activity = workLogActivity;
    }

    @Override
    public final void onClick(View view) {
        WorkLogActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().buttonVisibility.set(8);
        activity.getViewModel().errorVisibility.set(0);
        activity.getDayAdapter().updateItemsWithDiff();
    }
}
