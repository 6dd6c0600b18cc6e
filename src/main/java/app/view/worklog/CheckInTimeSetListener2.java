/*
 * Applies the hour and minute chosen in a time picker to the check-in of the work log bound to a
 * list row. The new check-in keeps the date of the old one. It is stored only when it stays
 * strictly before the check-out, and the row's secondary label is then reformatted with the
 * adapter's time format. Otherwise the log is left unchanged and a toast shows the
 * start-modification error text.
 */
package app.view.worklog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.WorkLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInTimeSetListener2 implements TimePickerDialog.OnTimeSetListener {

    public final WorkLogAdapter adapter;
    public final WorkLogAdapter.WorkLogViewHolder holder;

    public CheckInTimeSetListener2(WorkLogAdapter.WorkLogViewHolder workLogViewHolder, WorkLogAdapter workLogAdapter) {
        this.holder = workLogViewHolder;
        this.adapter = workLogAdapter;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        WorkLogAdapter.WorkLogViewHolder holder = this.holder;
        WorkLogAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        GregorianCalendar startCalendar = new GregorianCalendar();
        WorkLog workLog = holder.workLog;
        Intrinsics.checkNotNull(workLog);
        Long checkIn = workLog.getCheckIn();
        Intrinsics.checkNotNull(checkIn);
        // Starting from the existing check-in keeps its date, seconds and milliseconds, and only
        // the hour and minute are replaced.
        startCalendar.setTimeInMillis(checkIn.longValue());
        startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        startCalendar.set(Calendar.MINUTE, minute);
        WorkLog workLog2 = holder.workLog;
        Long checkOut = workLog2 == null ? null : workLog2.getCheckOut();
        // A log without a check-out fails this null check and throws before anything is changed.
        Intrinsics.checkNotNull(checkOut);
        // The comparison is strict. With a check-out at 17:00 on the same day, picking 16:59 is
        // stored, but picking 17:00 or later shows the toast.
        if (checkOut.longValue() > startCalendar.getTimeInMillis()) {
            WorkLog workLog3 = holder.workLog;
            Intrinsics.checkNotNull(workLog3);
            workLog3.setCheckIn(startCalendar.getTimeInMillis());
            Object result;
            // Formatting is wrapped in a Result-style try, so a formatting failure leaves a
            // placeholder in the label instead of ending the callback with an exception.
            try {
                SimpleDateFormat simpleDateFormat = adapter.timeFormat;
                WorkLog workLog4 = holder.workLog;
                Intrinsics.checkNotNull(workLog4);
                Long checkIn2 = workLog4.getCheckIn();
                Intrinsics.checkNotNull(checkIn2);
                result = simpleDateFormat.format(new Date(checkIn2.longValue()));
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            if (!(result instanceof kotlin.Result.Failure)) {
                String str = (String) result;
                holder.binding.firstSecondaryLabel.setText(str);
            }
            Throwable th = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
            if (th != null) {
                holder.binding.firstSecondaryLabel.setText("XX:XX");
            }
        } else {
            Toast.makeText(holder.binding.container.getContext(), adapter.activity.getResources().getString(R.string.work_log_modification_start_error_label), 0).show();
        }
    }
}
