/*
 * Concrete binding for the absence screen that keeps the start and end labels in step with the
 * AbsenceViewModel's startText and endText fields. A change to either field, or a new model, sets
 * bits in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * rewrites only the labels whose masks match. The constructor maps the layout's views into an
 * array, hands them to AbsenceBinding and schedules the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import absence.ui.AbsenceViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import hu.peltafen.tablogworker.R;

public class AbsenceBindingImpl extends AbsenceBinding {
    /**
     * Bits: 1 endText changed, 2 startText changed, 4 new model, 8 first bind; -1 marks
     * everything. Guarded by this.
     */
    public long dirtyFlags;

    /**
     * Maps untagged view ids to their slots in the bindings array; slots 0 to 2 hold the tagged
     * root, start label and end label.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.toolbar_bg, 4);
        VIEW_IDS.put(R.id.back_action, 5);
        VIEW_IDS.put(R.id.toolbar_title, 6);
        VIEW_IDS.put(R.id.absence_mode_title_label, 7);
        VIEW_IDS.put(R.id.absence_mode_description_label, 8);
        VIEW_IDS.put(R.id.absence_switch, 9);
        VIEW_IDS.put(R.id.barrier1, 10);
        VIEW_IDS.put(R.id.absence_mode_start_label, 11);
        VIEW_IDS.put(R.id.absence_mode_end_label, 12);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a field change that arrives mid-bind
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AbsenceViewModel absenceViewModel = this.absenceState;
        String endText = null;
        String startText = null;
        if ((15 & dirtyFlags) != 0) {
            // 13 is 8|4|1: first bind, new model or endText change. After only an endText change
            // dirtyFlags is 1, which matches 13 but not 14, so only endLabel is rewritten.
            if ((13 & dirtyFlags) != 0) {
                ObservableField observableEndText;
                if (absenceViewModel != null) {
                    observableEndText = absenceViewModel.endText;
                } else {
                    observableEndText = null;
                }
                // Registers local field 0 on the current model's endText, so its later changes
                // come back as onFieldChange(0, ...) and set bit 1.
                updateRegistration(0, observableEndText);
                if (observableEndText != null) {
                    endText = (String) observableEndText.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                ObservableField observableStartText;
                if (absenceViewModel != null) {
                    observableStartText = absenceViewModel.startText;
                } else {
                    observableStartText = null;
                }
                updateRegistration(1, observableStartText);
                if (observableStartText != null) {
                    startText = (String) observableStartText.get();
                }
            }
        }
        if ((13 & dirtyFlags) != 0) {
            // With no model, or a field holding null, the label's text is set to null.
            TextViewBindingAdapter.setText(this.endLabel, endText);
        }
        if ((14 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.startLabel, startText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAbsenceStateEndText((ObservableField) object, fieldId);
            case 1:
                return onChangeAbsenceStateStartText((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAbsenceStateEndText(ObservableField observableEndText, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports when set, marks the
        // label dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeAbsenceStateStartText(ObservableField observableStartText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }


    public AbsenceBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 13, null, VIEW_IDS));
    }

    private AbsenceBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 2, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[7], (SwitchCompat) bindings[9], (ImageView) bindings[5], (Barrier) bindings[10], (RelativeLayout) bindings[0], (RelativeLayout) bindings[3], (ImageView) bindings[4], (AppCompatTextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.endLabel.setTag(null);
        this.startLabel.setTag(null);
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 is in both masks 13 and 14, so the first pass writes both labels even before a
            // model is set.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setAbsenceState(AbsenceViewModel absenceViewModel) {
        this.absenceState = absenceViewModel;
        synchronized (this) {
            // Bit 4 is in both masks, so a new model rereads and re-registers both text fields.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // All bits set, so every mask matches and both labels are rewritten.
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the model reaches this binding only through setAbsenceState.
        return false;
    }
}
