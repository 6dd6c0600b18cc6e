/*
 * Four result constants; the enum declares no fields or methods of its own.
 */
package absence.ui;

public enum AbsenceResultType {
    ERROR,
    ABSENCE_SET_SUCCESS,
    ABSENCE_SET_FAILED,
    ABSENCE_UPDATE
}
