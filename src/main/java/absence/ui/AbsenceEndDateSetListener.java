/*
 * Receives the date picked in the end-date dialog and keeps it only if it falls after the start
 * date. An accepted date updates the view model's end calendar and then the on-screen labels. A
 * rejected date leaves the view model unchanged and shows a short error toast.
 */
package absence.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.absence.AbsenceActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class AbsenceEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AbsenceActivity activity;

    public AbsenceEndDateSetListener(AbsenceActivity absenceActivity) {
        this.activity = absenceActivity;
    }

    @Override
    // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        AbsenceActivity activity = this.activity;
        // A new calendar holds the current time of day, and only its date fields are replaced. For
        // a day before the start day the check always fails. On the start day itself, the result
        // depends on how the two times of day compare.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // the end date is only accepted after the start date
        if (calendar.getTimeInMillis() > activity.getViewModel().startCalendar.getTimeInMillis()) {
            // Only year, month and day are copied, so endCalendar keeps its own time of day.
            activity.getViewModel().endCalendar.set(Calendar.YEAR, year);
            activity.getViewModel().endCalendar.set(Calendar.MONTH, month);
            activity.getViewModel().endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            activity.updateDateLabels();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.absence_calendar_end_error_label), Toast.LENGTH_SHORT).show();
        }
    }
}
