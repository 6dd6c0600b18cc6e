/*
 * View model for a leave form. It keeps the callback passed in, four observable text fields that
 * start empty, and an empty list of absence strings. It also declares a marker callback interface
 * and a three-value action enum, neither of which the class itself uses.
 */
package absence.viewmodel;

import androidx.databinding.ObservableField;

import app.base.BaseViewModel;
import app.emergency.tasks.events.ActionListener;

import java.util.ArrayList;

public final class AbsenceFormViewModel extends BaseViewModel {
    public final LeaveFormCallback listener;
    public final ObservableField<String> firstName;
    public final ObservableField<String> lastName;
    public final ObservableField<String> email;
    public final ObservableField<String> company;
    public final ArrayList<String> absences;

    /**
     * Adds no methods to ActionListener, so implementers only provide onAction.
     */
    public interface LeaveFormCallback extends ActionListener {
    }

    public enum AbsenceFormAction {
        ERROR,
        SAVE,
        BACK
    }

    /**
     * The callback is stored as given.
     */
    public AbsenceFormViewModel(LeaveFormCallback leaveFormCallback) {
        super();
        this.listener = leaveFormCallback;
        this.firstName = new ObservableField<>("");
        this.lastName = new ObservableField<>("");
        this.email = new ObservableField<>("");
        this.company = new ObservableField<>("");
        this.absences = new ArrayList<>();
    }
}
