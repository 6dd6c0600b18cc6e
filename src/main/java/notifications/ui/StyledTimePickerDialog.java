/*
 * A time picker dialog in the TimePicker style that opens at 08:00 in 24-hour mode and reports the
 * chosen time to the given listener.
 */
package notifications.ui;

import android.app.TimePickerDialog;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.notifications.NotificationsActivity;

public final class StyledTimePickerDialog extends TimePickerDialog {

    public StyledTimePickerDialog(NotificationsActivity notificationsActivity, TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        // The trailing arguments are the start hour, the start minute and 24-hour view.
        super(notificationsActivity, R.style.TimePicker, onTimeSetListener, 8, 0, true);
    }
}
