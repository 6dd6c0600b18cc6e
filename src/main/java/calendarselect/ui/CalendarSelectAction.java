/*
 * Actions for the calendar selection screen; CalendarPermissionClickListener sends
 * REQUEST_CALENDARS.
 */
package calendarselect.ui;

public enum CalendarSelectAction {
    REQUEST_CALENDARS,
    SAVE_CHANGES
}
