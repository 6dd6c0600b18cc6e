/*
 * Names the actions reported through the work-log adapter's callback, such as
 * SAVE_CREATED_WORK_LOG.
 */
package app.view.worklog;

public enum WorkLogEvent {
    ERROR,
    BACK,
    DAY_SELECTED,
    EDITOR_OPENED,
    DELETE_OPENED,
    SAVE_MODIFIED,
    SAVE_CREATED_WORK_LOG,
    DELETE_WORK_LOG,
    UPDATE_WEEK_OCCUPANCY
}
