/*
 * Opens a 24-hour time picker for a row that creates a work log, preset to the current clock hour
 * and minute (Calendar fields 11 and 12). The picked time goes to CheckOutTimeSetListener with
 * this row's holder and day triple, so it is the check-out counterpart of DayTimeClickListener.
 */
package app.view.worklog;

import android.app.TimePickerDialog;
import android.view.View;

import kotlin.Triple;

import java.util.GregorianCalendar;

public final class DayTimeAltClickListener implements View.OnClickListener {

    public final WorkLogAdapter.CreateWorkLogViewHolder holder;
    public final Triple day;

    public DayTimeAltClickListener(WorkLogAdapter.CreateWorkLogViewHolder createWorkLogViewHolder, Triple calendarDay) {
        holder = createWorkLogViewHolder;
        day = calendarDay;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GregorianCalendar calendar = new GregorianCalendar();
        new TimePickerDialog(holder.binding.getRoot().getContext(), new CheckOutTimeSetListener(holder, day),
                calendar.get(11), calendar.get(12), true).show();
    }
}
