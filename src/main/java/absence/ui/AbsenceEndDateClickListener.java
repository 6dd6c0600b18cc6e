/*
 * Opens the end-date picker for the absence form, but only while the absence switch is off. The
 * dialog is preset to the view model's start date and cannot go below it. The chosen date is
 * handed to AbsenceEndDateSetListener, which checks it and writes it into the view model.
 */
package absence.ui;

import android.app.DatePickerDialog;
import android.view.View;

import hu.peltafen.tablogworker.view.absence.AbsenceActivity;

import java.util.Calendar;

public final class AbsenceEndDateClickListener implements View.OnClickListener {
    public final AbsenceActivity activity;

    public AbsenceEndDateClickListener(AbsenceActivity absenceActivity) {
        this.activity = absenceActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        AbsenceActivity activity = this.activity;
        // While the switch is checked the click does nothing, so the dates cannot be changed in
        // that mode.
        if (!activity.getBinding().absenceSwitch.isChecked()) {
            // the picker opens at the start date, which is also the earliest selectable day
            int day = activity.getViewModel().startCalendar.get(Calendar.DAY_OF_MONTH);
            int month = activity.getViewModel().startCalendar.get(Calendar.MONTH);
            int year = activity.getViewModel().startCalendar.get(Calendar.YEAR);
            AbsenceEndDateSetListener listener = new AbsenceEndDateSetListener(activity);
            DatePickerDialog dialog = new AbsenceEndDatePickerDialog(activity, year, month, day, listener);
            // The lower bound is the start calendar's full instant in milliseconds, time of day
            // included, not just its date.
            dialog.getDatePicker().setMinDate(activity.getViewModel().startCalendar.getTimeInMillis());
            dialog.show();
        }
    }
}
