/*
 * Connects a view click to the activity's action handling, so this button goes through the same
 * onAction entry point as other actions. The clicked view is ignored.
 */
package calendarselect.ui;

import android.view.View;

import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity;

/**
 * Sends REQUEST_CALENDARS to the activity and does not change the stored selection.
 */
public final class CalendarPermissionClickListener implements View.OnClickListener {
    public final CalendarSelectActivity activity;

    public CalendarPermissionClickListener(CalendarSelectActivity calendarSelectActivity) {
        this.activity = calendarSelectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalendarSelectActivity activity = this.activity;
        // The value is null because this action carries no data.
        activity.onAction(CalendarSelectAction.REQUEST_CALENDARS, null);
    }
}
