/*
 * Copies each new marked-days map into the calendar adapter and redraws every cell.
 */
package app.meetings;

import androidx.lifecycle.Observer;

import java.util.HashMap;

public final class MarkedDaysObserver implements Observer<Object> {
    public final CalendarAdapter adapter;

    public MarkedDaysObserver(CalendarAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {


        CalendarAdapter adapter = this.adapter;
        HashMap it = (HashMap) obj;


        HashMap m = it;


        // Clearing first drops days that are no longer marked, instead of merging old and new
        // keys.
        adapter.markedDates.clear();
        adapter.markedDates.putAll(m);
        adapter.notifyDataSetChanged();
    }
}
