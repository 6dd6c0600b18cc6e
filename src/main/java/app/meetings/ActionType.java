/*
 * Names the kinds of action that meeting screen listeners report through onAction.
 */
package app.meetings;

public enum ActionType {

    ERROR,
    BACK,
    SET_DATE,
    INVITE,
    MEETING_SELECTED,
    MEETING_CALENDAR_SELECTED
}
