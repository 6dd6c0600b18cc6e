/*
 * Runnable posted to the work-log list that smoothly scrolls it to position 0. Because it is
 * posted, the list can lay out a just-inserted first row before the scroll starts.
 */
package app.view.worklog;

import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopRunnable implements Runnable {

    public final WorkLogActivity activity;

    public ScrollToTopRunnable(WorkLogActivity workLogActivity) {
        this.activity = workLogActivity;
    }

    @Override
    public final void run() {
        WorkLogActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().workLogList.smoothScrollToPosition(0);
    }
}
