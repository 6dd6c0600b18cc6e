/*
 * Opens a new styled time picker on any click, whatever view was clicked. The chosen time ends up
 * in the work-start value text.
 */
package notifications.ui;

import android.view.View;

import hu.peltafen.tablogworker.view.notifications.NotificationsActivity;

public final class TimePickerClickListener implements View.OnClickListener {

    public final NotificationsActivity activity;

    @Override
    public final void onClick(View view) {
        // A new dialog and listener are built on each click; nothing is reused between clicks.
        TimePickerTextListener listener = new TimePickerTextListener(this.activity);
        new StyledTimePickerDialog(this.activity, listener).show();
    }

    public TimePickerClickListener(NotificationsActivity activity) {
        this.activity = activity;
    }
}
