/*
 * Signs in, opens the away screen and picks tomorrow as the start and the day after as the end
 * through the date picker dialogs, then checks both labels. A direct call to the end-date listener
 * with a day before the start must show the error toast and leave the end label unchanged. Turning
 * the switch on must store the range on the server, read back through Operator.user, and turning
 * it off must clear both fields.
 */
package hu.peltafen.tablogworker.view.absence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import absence.ui.AbsenceEndDateSetListener;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.util.TimeUtils;

/** Away mode against the backend stand-in: two days set through the date pickers, then turned off. */
@RunWith(RobolectricTestRunner.class)
public class AbsenceActivityTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Works on the most recent dialog, so each label click must open its picker before this runs;
     * months are zero-based, as Calendar.MONTH gives them.
     */
    private static void pick(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static JsonObject ferenc() {
        return Operator.user("ferenc.horvath@staff.example");
    }

    @Test
    public void awayForTwoDaysThenOff() throws Exception {
        AppRun.signIn("ferenc.horvath@staff.example", "Ferenc-2024!");
        AbsenceActivity absence = Robolectric.buildActivity(AbsenceActivity.class).setup().get();
        // Waits for the start label's first text, so the screen has loaded before the pickers are
        // used.
        AppRun.waitFor(() -> !absence.getBinding().startLabel.getText().toString().isEmpty());

        GregorianCalendar start = new GregorianCalendar();
        start.add(Calendar.DAY_OF_MONTH, 1);
        GregorianCalendar end = (GregorianCalendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        // the start label opens the start picker, the end label the end picker
        absence.getBinding().startLabel.performClick();
        pick(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        absence.getBinding().endLabel.performClick();
        pick(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        AppRun.waitFor(() -> absence.getBinding().endLabel.getText().toString().equals(TimeUtils.INSTANCE.toDottedDate(end.getTimeInMillis())));
        assertEquals(TimeUtils.INSTANCE.toDottedDate(start.getTimeInMillis()), absence.getBinding().startLabel.getText().toString());

        // an end before the start is refused with its message
        new AbsenceEndDateSetListener(absence).onDateSet(null, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH) - 1);
        // The refused end was the start's day minus one (a start on the 10th gives the 9th); the
        // toast is compared with the screen's own string resource.
        assertEquals(absence.getString(R.string.absence_calendar_end_error_label), ShadowToast.getTextOfLatestToast());
        assertEquals(TimeUtils.INSTANCE.toDottedDate(end.getTimeInMillis()), absence.getBinding().endLabel.getText().toString());

        absence.getBinding().absenceSwitch.performClick();
        AppRun.waitFor(() -> !ferenc().get("awayFrom").isJsonNull());
        // The server is expected to hold the start as that day's midnight and the end as its last
        // millisecond, 23:59:59.999, both in the default time zone GregorianCalendar uses.
        start.set(Calendar.HOUR_OF_DAY, 0); start.set(Calendar.MINUTE, 0); start.set(Calendar.SECOND, 0); start.set(Calendar.MILLISECOND, 0);
        end.set(Calendar.HOUR_OF_DAY, 23); end.set(Calendar.MINUTE, 59); end.set(Calendar.SECOND, 59); end.set(Calendar.MILLISECOND, 999);
        assertEquals(start.getTimeInMillis(), ferenc().get("awayFrom").getAsLong());
        assertEquals(end.getTimeInMillis(), ferenc().get("awayTo").getAsLong());
        assertTrue(absence.getBinding().absenceSwitch.isChecked());

        absence.getBinding().absenceSwitch.performClick();
        // Both fields back to JSON null means away mode is off on the server too.
        AppRun.waitFor(() -> ferenc().get("awayFrom").isJsonNull() && ferenc().get("awayTo").isJsonNull());
    }
}
