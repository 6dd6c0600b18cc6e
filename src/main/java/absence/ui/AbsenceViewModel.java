/*
 * Holds the absence form's state. Two observable label texts start empty. Two calendars are
 * created at construction time, and the date listeners change them in place.
 */
package absence.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import java.util.GregorianCalendar;

public final class AbsenceViewModel extends ViewModel {
    public final ObservableField<String> startText;
    public final ObservableField<String> endText;
    /**
     * Not final, and mutated field by field by the start and end date-set listeners.
     */
    public GregorianCalendar startCalendar;
    public GregorianCalendar endCalendar;

    public AbsenceViewModel() {
        this.startText = new ObservableField<>("");
        this.endText = new ObservableField<>("");
        this.startCalendar = new GregorianCalendar();
        this.endCalendar = new GregorianCalendar();
    }
}
