/*
 * Writes a picked time into the work-start value text as zero-padded 24-hour HH:mm, whichever
 * field opened the picker.
 */
package notifications.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import hu.peltafen.tablogworker.view.notifications.NotificationsActivity;

import java.util.Arrays;

public final class TimePickerTextListener implements TimePickerDialog.OnTimeSetListener {

    public final NotificationsActivity activity;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hours, int minutes) {
        TextView view = this.activity.getBinding().workStartValue;
        // Example: hours 7 and minutes 5 give "07:05", and hours 18 with minutes 30 give "18:30".
        String text = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes)}, 2));
        view.setText(text);
    }

    public TimePickerTextListener(NotificationsActivity activity) {
        this.activity = activity;
    }
}
