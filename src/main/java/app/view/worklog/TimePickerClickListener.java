/*
 * Opens a 24-hour time picker preset to the bound work log's check-in time, and hands the chosen
 * time to CheckInTimeSetListener2. Reading the check-in is wrapped in a Result-style try, so a row
 * whose log or check-in is null opens no dialog instead of throwing.
 */
package app.view.worklog;

import android.app.TimePickerDialog;
import android.view.View;

import hu.peltafen.tablogworker.model.data.WorkLog;

import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerClickListener implements View.OnClickListener {

    public final WorkLogAdapter adapter;
    public final WorkLogAdapter.WorkLogViewHolder holder;

    public TimePickerClickListener(WorkLogAdapter.WorkLogViewHolder workLogViewHolder, WorkLogAdapter workLogAdapter) {
        this.holder = workLogViewHolder;
        this.adapter = workLogAdapter;
    }

    @Override
    public final void onClick(View view) {
        WorkLogAdapter.WorkLogViewHolder holder = this.holder;
        WorkLogAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        Object result;
        try {
            GregorianCalendar startCalendar = new GregorianCalendar();
            WorkLog workLog = holder.workLog;
            Intrinsics.checkNotNull(workLog);
            Long checkIn = workLog.getCheckIn();
            Intrinsics.checkNotNull(checkIn);
            startCalendar.setTimeInMillis(checkIn.longValue());
            result = startCalendar;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        if (!(result instanceof kotlin.Result.Failure)) {
            GregorianCalendar startCalendar = (GregorianCalendar) result;
            // The two calendar fields read here are passed as the picker's initial hour and minute
            // arguments, and the final true selects 24-hour display.
            new TimePickerDialog(holder.binding.container.getContext(), new CheckInTimeSetListener2(holder, adapter), startCalendar.get(11), startCalendar.get(12), true).show();
        }
    }
}
