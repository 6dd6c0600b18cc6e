/*
 * Writes the date chosen in the start-date dialog into the view model. It also resets the end date
 * to that same day, so a range never begins after its end. Finally it refreshes the labels.
 */
package absence.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import hu.peltafen.tablogworker.view.absence.AbsenceActivity;

import java.util.Calendar;

public final class AbsenceStartDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AbsenceActivity activity;

    public AbsenceStartDateSetListener(AbsenceActivity absenceActivity) {
        this.activity = absenceActivity;
    }

    @Override
    // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        AbsenceActivity activity = this.activity;
        // No check is made here, because the start dialog already blocks days before today.
        activity.getViewModel().startCalendar.set(Calendar.YEAR, year);
        activity.getViewModel().startCalendar.set(Calendar.MONTH, month);
        activity.getViewModel().startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // a new start date also moves the end date to the same day
        activity.getViewModel().endCalendar.set(Calendar.YEAR, year);
        activity.getViewModel().endCalendar.set(Calendar.MONTH, month);
        activity.getViewModel().endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Labels are refreshed only after both calendars have changed, so they never show a
        // half-updated range.
        activity.updateDateLabels();
    }
}
