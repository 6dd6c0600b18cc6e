/*
 * Start-date picker dialog that applies the DatePicker style to the standard DatePickerDialog; it
 * is otherwise identical to the end-date dialog.
 */
package absence.ui;

import android.app.DatePickerDialog;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.absence.AbsenceActivity;

public final class AbsenceStartDatePickerDialog extends DatePickerDialog {
    public AbsenceStartDatePickerDialog(AbsenceActivity absenceActivity, int year, int month, int dayOfMonth, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // Date arguments are passed after the listener in the order the platform constructor
        // expects, with a zero-based month.
        super(absenceActivity, R.style.DatePicker, onDateSetListener, year, month, dayOfMonth);
    }
}
