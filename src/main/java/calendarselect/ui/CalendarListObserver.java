/*
 * Pushes each new calendar list into the adapter. It first finds the calendar whose id matches the
 * one saved in SessionPrefs and marks that index as selected. It then diffs the adapter's current
 * items against the new list, replaces the items, and dispatches the changes.
 */
package calendarselect.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import app.pelsaza.SessionPrefs;

import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity;

import java.util.ArrayList;

import kotlin.Triple;

public final class CalendarListObserver implements Observer<ArrayList<Triple<Long, String, String>>> {
    public final CalendarSelectActivity activity;

    public CalendarListObserver(CalendarSelectActivity calendarSelectActivity) {
        this.activity = calendarSelectActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(ArrayList<Triple<Long, String, String>> arrayList) {
        CalendarSelectActivity activity = this.activity;
        CalendarListAdapter adapter = activity.getAdapter();
        try {
            // marks the calendar stored in the preferences as selected
            Triple<Long, String, String> selected = null;
            for (Triple<Long, String, String> calendar : arrayList) {
                if (calendar.getFirst().longValue() == SessionPrefs.instance.getSelectedCalendar()) {
                    selected = calendar;
                    break;
                }
            }
            // indexOf(null) gives -1 when no id matches; for example, a stored id 7 with ids [3,
            // 7] gives 1.
            adapter.selectedPosition = arrayList.indexOf(selected);
        } catch (Throwable th) {
            // The failure is wrapped and then discarded, so an error while finding the selection
            // does not stop the list update.
            kotlin.ResultKt.createFailure(th);
        }
        // The diff must run before clear(), because the callback holds adapter.items by reference;
        // clearing first would make the old list empty.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CalendarDiffCallback(adapter.items, arrayList));
        adapter.items.clear();
        adapter.items.addAll(arrayList);
        diffResult.dispatchUpdatesTo(adapter);
    }
}
