/*
 * Observer that brings the activity's CalendarAdapter up to date with each newly posted calendar
 * list.
 */
package app.draterex.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import hu.peltafen.tablogworker.view.draterex.DrateRexActivity;

import java.util.ArrayList;

public final class CalendarsObserver implements Observer<Object> {
    public final DrateRexActivity activity;

    public CalendarsObserver(DrateRexActivity drateRexActivity) {
        this.activity = drateRexActivity;
    }

    // Replaces the adapter's calendars and dispatches the computed diff to it.
    @Override
    public final void onChanged(Object obj) {
        DrateRexActivity drateRexActivity = this.activity;
        ArrayList arrayList = (ArrayList) obj;
        int i = DrateRexActivity.DEFAULT_VALUE;
        CalendarAdapter adapter = drateRexActivity.getAdapter();
        // The diff must be computed before items is cleared, because the callback holds
        // adapter.items as the old list by reference.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CalendarDiffCallback(adapter.items, arrayList));
        adapter.items.clear();
        adapter.items.addAll(arrayList);
        // Dispatching after the refill lets the adapter bind the affected rows from the new items.
        diffResult.dispatchUpdatesTo(adapter);
    }
}
