/*
 * Opens the start-date picker for the absence form, but only while the absence switch is off. The
 * dialog is preset to the current start date, and AbsenceStartDateSetListener receives the choice.
 */
package absence.ui;

import android.app.DatePickerDialog;
import android.view.View;

import hu.peltafen.tablogworker.view.absence.AbsenceActivity;

import java.util.Calendar;

public final class AbsenceStartDateClickListener implements View.OnClickListener {
    public final AbsenceActivity activity;

    public AbsenceStartDateClickListener(AbsenceActivity absenceActivity) {
        this.activity = absenceActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        AbsenceActivity activity = this.activity;
        // With the switch checked the click is ignored.
        if (!activity.getBinding().absenceSwitch.isChecked()) {
            int day = activity.getViewModel().startCalendar.get(Calendar.DAY_OF_MONTH);
            int month = activity.getViewModel().startCalendar.get(Calendar.MONTH);
            int year = activity.getViewModel().startCalendar.get(Calendar.YEAR);
            AbsenceStartDateSetListener listener = new AbsenceStartDateSetListener(activity);
            DatePickerDialog dialog = new AbsenceStartDatePickerDialog(activity, year, month, day, listener);
            // The minimum is the current instant, so days before today cannot be chosen.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis());
            dialog.show();
        }
    }
}
