/*
 * Handles a tap on a calendar row. It records the row's position as the adapter's selection and
 * stores the calendar's id in SessionPrefs and in the activity's calendarId. It then rebinds every
 * row.
 */
package calendarselect.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pelsaza.SessionPrefs;

import kotlin.Triple;

public final class CalendarItemClickListener implements View.OnClickListener {
    public final CalendarListAdapter adapter;
    public final CalendarListAdapter.CalendarViewHolder holder;
    public final Triple<Long, String, String> calendar;

    public CalendarItemClickListener(CalendarListAdapter calendarListAdapter, CalendarListAdapter.CalendarViewHolder calendarViewHolder, Triple<Long, String, String> calendar) {
        this.adapter = calendarListAdapter;
        this.holder = calendarViewHolder;
        this.calendar = calendar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalendarListAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        Triple<Long, String, String> calendar = this.calendar;
        // The position is read at click time rather than captured at bind time, so it follows any
        // moves since binding; RecyclerView gives -1 (NO_POSITION) if the holder is no longer
        // bound.
        adapter.selectedPosition = holder.getAdapterPosition();
        SessionPrefs.instance.setSelectedCalendar(calendar.getFirst().longValue());
        adapter.activity.calendarId = calendar.getFirst();
        // A full rebind is needed so the previously selected row hides its icon as well as the new
        // one showing it.
        adapter.notifyDataSetChanged();
    }
}
