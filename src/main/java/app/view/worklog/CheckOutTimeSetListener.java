/*
 * Takes the check-out time picked for a new-entry row, writes it as HH:mm into the check-out
 * field, builds epoch milliseconds from the row's day Triple and that time into endMillis, then
 * refreshes the save button's alpha.
 */
package app.view.worklog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

import kotlin.Triple;

public final class CheckOutTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final WorkLogAdapter.CreateWorkLogViewHolder holder;
    public final Triple<?, ?, ?> day;

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        holder.binding.checkOutValue.setText(
                String.format("%02d:%02d", hourOfDay, minute));

        // Only year, month, day, hour and minute are overwritten, so seconds and milliseconds come
        // from now; Calendar.MONTH is 0-based, so the Triple's second value must be too.
        GregorianCalendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, ((Number) day.getFirst()).intValue());
        cal.set(Calendar.MONTH, ((Number) day.getSecond()).intValue());
        cal.set(Calendar.DAY_OF_MONTH, ((Number) day.getThird()).intValue());
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);

        holder.endMillis = cal.getTimeInMillis();
        // Once both startMillis and endMillis are non-zero, this raises the save button and
        // progress bar to full alpha.
        holder.updateAlpha();
    }

    public CheckOutTimeSetListener(WorkLogAdapter.CreateWorkLogViewHolder holder, Triple<?, ?, ?> day) {
        this.holder = holder;
        this.day = day;
    }
}
