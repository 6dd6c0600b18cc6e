/*
 * Applies the hour and minute picked in the check-out dialog to the row's work log and keeps the
 * date of the existing check-out. The new value is stored only when it is later than the check-in,
 * and the row's second secondary label is then refreshed. Otherwise a short toast shows the
 * end-time error string and the log is left unchanged.
 */
package app.view.worklog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.WorkLog;

import java.util.Date;
import java.util.GregorianCalendar;

public final class CheckOutTimeSetListener2 implements TimePickerDialog.OnTimeSetListener {

    public final WorkLogAdapter.WorkLogViewHolder holder;
    public final WorkLogAdapter editor;

    public CheckOutTimeSetListener2(WorkLogAdapter.WorkLogViewHolder workLogViewHolder, WorkLogAdapter workLogAdapter) {
        holder = workLogViewHolder;
        editor = workLogAdapter;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        GregorianCalendar calendar = new GregorianCalendar();
        WorkLog workLog = holder.workLog;
        calendar.setTimeInMillis(workLog.getCheckOut());
        // Starts from the stored check-out, so only the hour of day (field 11) and the minute
        // (field 12) change. For example, 17:30 on some day picked as 18:15 becomes 18:15 on that
        // same day.
        calendar.set(11, hourOfDay);
        calendar.set(12, minute);
        WorkLog currentWorkLog = holder.workLog;
        Long checkIn;
        if (currentWorkLog == null) {
            checkIn = null;
        } else {
            checkIn = currentWorkLog.getCheckIn();
        }
        // The new check-out has to be after the check-in
        if (checkIn < calendar.getTimeInMillis()) {
            WorkLog editedWorkLog = holder.workLog;
            if (editedWorkLog != null) {
                editedWorkLog.setCheckOut(calendar.getTimeInMillis());
            }
            String checkOutText;
            try {
                // Reads the value back from the holder, so the label shows what the work log now
                // stores. Any failure while formatting shows the placeholder.
                checkOutText = editor.timeFormat.format(new Date(holder.workLog.getCheckOut()));
            } catch (Throwable e) {
                checkOutText = "XX:XX";
            }
            holder.binding.secondSecondaryLabel.setText(checkOutText);
        } else {
            Toast.makeText(holder.binding.getRoot().getContext(),
                    editor.activity.getResources().getString(R.string.work_log_modification_end_error_label), 0).show();
        }
    }
}
