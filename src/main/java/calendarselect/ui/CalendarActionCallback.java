/*
 * Action listener for the calendar selection screen that ignores the action and its value and
 * always performs a back navigation through the activity's dispatcher.
 */
package calendarselect.ui;

import app.emergency.tasks.events.ActionListener;

import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity;

public final class CalendarActionCallback implements ActionListener {
    public final CalendarSelectActivity activity;

    public CalendarActionCallback(CalendarSelectActivity calendarSelectActivity) {
        this.activity = calendarSelectActivity;
    }

    @Override // app.emergency.tasks.events.ActionListener
    public void onAction(Object action, Object value) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
