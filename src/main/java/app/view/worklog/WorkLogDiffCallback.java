/*
 * DiffUtil callback that compares two snapshots of the work-log list by position. An item can
 * match only if it is a WorkLog on both sides. Any other item, such as a day triple inserted at
 * the top, never matches and is treated as removed and re-added. Both checks compare the same four
 * fields, so a changed check-in, check-out or status counts as a different item rather than as a
 * content change.
 */
package app.view.worklog;

import androidx.recyclerview.widget.DiffUtil;

import hu.peltafen.tablogworker.model.data.WorkLog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WorkLogDiffCallback extends DiffUtil.Callback {

    public final ArrayList<Object> newList;
    /**
     * Both lists are held by reference. calculateDiff reads them only while it runs, so the
     * adapter can clear its own old list afterwards.
     */
    public final ArrayList<Object> oldList;

    public WorkLogDiffCallback(ArrayList<Object> oldList, ArrayList<Object> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object item = this.newList.get(newItemPosition);
        Intrinsics.checkNotNullExpressionValue(item, "newList[newItemPosition]");
        Object item2 = this.oldList.get(oldItemPosition);
        Intrinsics.checkNotNullExpressionValue(item2, "oldList[oldItemPosition]");
        // The id and status are compared as primitives, and check-in and check-out use null-aware
        // equality, so two logs that both lack a check-out still match on that field.
        return item instanceof WorkLog && (item2 instanceof WorkLog) && ((WorkLog) item).getId() == ((WorkLog) item2).getId() && Intrinsics.areEqual(((WorkLog) item).getCheckIn(), ((WorkLog) item2).getCheckIn()) && Intrinsics.areEqual(((WorkLog) item).getCheckOut(), ((WorkLog) item2).getCheckOut()) && ((WorkLog) item).getStatusId() == ((WorkLog) item2).getStatusId();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object item = this.newList.get(newItemPosition);
        Intrinsics.checkNotNullExpressionValue(item, "newList[newItemPosition]");
        Object item2 = this.oldList.get(oldItemPosition);
        Intrinsics.checkNotNullExpressionValue(item2, "oldList[oldItemPosition]");
        return item instanceof WorkLog && (item2 instanceof WorkLog) && ((WorkLog) item).getId() == ((WorkLog) item2).getId() && Intrinsics.areEqual(((WorkLog) item).getCheckIn(), ((WorkLog) item2).getCheckIn()) && Intrinsics.areEqual(((WorkLog) item).getCheckOut(), ((WorkLog) item2).getCheckOut()) && ((WorkLog) item).getStatusId() == ((WorkLog) item2).getStatusId();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
