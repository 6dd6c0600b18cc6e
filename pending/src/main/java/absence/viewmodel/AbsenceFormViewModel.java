package absence.viewmodel;

import androidx.databinding.ObservableField;

import app.base.BaseViewModel;
import app.emergency.tasks.events.ActionListener;

import java.util.ArrayList;

/**
 * Form state for an absence entry; every text field starts as an empty string and the item list
 * starts empty.
 */
public final class AbsenceFormViewModel extends BaseViewModel {
    public final LeaveFormCallback callback;
    public final ObservableField<String> typeText;
    public final ObservableField<String> fromText;
    public final ObservableField<String> toText;
    public final ObservableField<String> noteText;
    public final ArrayList<String> items;

    /**
     * Adds nothing to ActionListener; it only gives the form callback its own type.
     */
    public interface LeaveFormCallback extends ActionListener {
    }

    /**
     * Actions the form can report: ERROR, SAVE and BACK.
     */
    public enum LeaveFormAction {
        ERROR,
        SAVE,
        BACK
    }

    public AbsenceFormViewModel(LeaveFormCallback leaveFormCallback) {
        super();
        this.callback = leaveFormCallback;
        this.typeText = new ObservableField<>("");
        this.fromText = new ObservableField<>("");
        this.toText = new ObservableField<>("");
        this.noteText = new ObservableField<>("");
        this.items = new ArrayList<>();
    }
}
