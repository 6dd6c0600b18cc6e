/*
 * Opens a 24-hour time picker for a row that creates a work log, preset to the current clock hour
 * and minute (Calendar fields 11 and 12). It passes the picked time, with the row's holder and day
 * triple, to CheckInTimeSetListener.
 */
package app.view.worklog;

import android.app.TimePickerDialog;
import android.view.View;

import kotlin.Triple;

import java.util.GregorianCalendar;

public final class DayTimeClickListener implements View.OnClickListener {

    public final WorkLogAdapter.CreateWorkLogViewHolder holder;
    public final Triple day;

    public DayTimeClickListener(WorkLogAdapter.CreateWorkLogViewHolder createWorkLogViewHolder, Triple calendarDay) {
        holder = createWorkLogViewHolder;
        day = calendarDay;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GregorianCalendar calendar = new GregorianCalendar();
        new TimePickerDialog(holder.binding.getRoot().getContext(), new CheckInTimeSetListener(holder, day),
                calendar.get(11), calendar.get(12), true).show();
    }
}
