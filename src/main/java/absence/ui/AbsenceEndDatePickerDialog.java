/*
 * End-date picker dialog that applies the DatePicker style to the standard DatePickerDialog.
 */
package absence.ui;

import android.app.DatePickerDialog;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.absence.AbsenceActivity;

public final class AbsenceEndDatePickerDialog extends DatePickerDialog {
    public AbsenceEndDatePickerDialog(AbsenceActivity absenceActivity, int year, int month, int dayOfMonth, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // The platform constructor takes the listener before the date, so the arguments are
        // reordered here; month is zero-based, as Calendar.MONTH gives it.
        super(absenceActivity, R.style.DatePicker, onDateSetListener, year, month, dayOfMonth);
    }
}
