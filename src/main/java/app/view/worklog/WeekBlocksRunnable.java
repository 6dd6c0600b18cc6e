/*
 * Scrolls the activity's week list to the last index of the weeks list it was given, which brings
 * the final week block into view. The list is held by reference, so its size at run time decides
 * the position.
 */
package app.view.worklog;

import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class WeekBlocksRunnable implements Runnable {

    public final WorkLogActivity activity;
    public final ArrayList weeksArray;

    public WeekBlocksRunnable(WorkLogActivity workLogActivity, ArrayList arrayList) {
        activity = workLogActivity;
        weeksArray = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.getBinding().weekList.scrollToPosition(CollectionsKt.getLastIndex(weeksArray));
    }
}
