/*
 * Opens a 24-hour time picker preset to the current check-out time of the work log held by a list
 * row, and passes the chosen time to CheckOutTimeSetListener2 with the same holder and adapter. If
 * reading that time throws, for example because the holder has no work log, the click ends without
 * a dialog.
 */
package app.view.worklog;

import android.app.TimePickerDialog;
import android.view.View;

import hu.peltafen.tablogworker.model.data.WorkLog;

import java.util.GregorianCalendar;

public final class CheckOutTimeClickListener implements View.OnClickListener {

    public final WorkLogAdapter.WorkLogViewHolder holder;
    public final WorkLogAdapter editor;

    public CheckOutTimeClickListener(WorkLogAdapter.WorkLogViewHolder workLogViewHolder, WorkLogAdapter workLogAdapter) {
        holder = workLogViewHolder;
        editor = workLogAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GregorianCalendar calendar;
        try {
            calendar = new GregorianCalendar();
            WorkLog workLog = holder.workLog;
            calendar.setTimeInMillis(workLog.getCheckOut());
        } catch (Throwable e) {
            // No check-out time to start from: the picker is not shown
            return;
        }
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, and true selects the
        // 24-hour layout.
        new TimePickerDialog(holder.binding.getRoot().getContext(), new CheckOutTimeSetListener2(holder, editor),
                calendar.get(11), calendar.get(12), true).show();
    }
}
