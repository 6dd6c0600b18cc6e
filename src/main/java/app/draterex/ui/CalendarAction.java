/*
 * Actions the calendar screen passes to DrateRexActivity.onAction: requesting calendars and saving
 * changes.
 */
package app.draterex.ui;

public enum CalendarAction {
    REQUEST_CALENDARS,
    SAVE_CHANGES
}
