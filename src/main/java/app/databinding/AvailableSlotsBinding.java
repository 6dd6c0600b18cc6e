/*
 * Holds the views of an inflated layout for a binding that observes no data. It maps eleven view
 * ids to fixed slots and passes the mapped views to ProgressStatusBinding. It then registers
 * itself on the root view. dirtyFlags is its only state: the constructor and invalidateAll set it
 * to 1 and call requestRebind, and executeBindings sets it back to 0. hasPendingBindings therefore
 * reports true only between those calls, and no view is ever updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

public class AvailableSlotsBinding extends ProgressStatusBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slots 1 to 11
     * come from here and slot 0 is not listed, which gives 12 entries in all.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.sub_container, 1);
        VIEW_IDS.put(R.id.date_label, 2);
        VIEW_IDS.put(R.id.day_label, 3);
        VIEW_IDS.put(R.id.available_slots_label, 4);
        VIEW_IDS.put(R.id.parking_slot_label, 5);
        VIEW_IDS.put(R.id.parking_slot_progress, 6);
        VIEW_IDS.put(R.id.no_available_slots_label, 7);
        VIEW_IDS.put(R.id.no_available_slots_icon, 8);
        VIEW_IDS.put(R.id.slots_barrier, 9);
        VIEW_IDS.put(R.id.reservation_label, 10);
        VIEW_IDS.put(R.id.reservation_progress, 11);
    }

    public long dirtyFlags = -1;

    public AvailableSlotsBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size, one more than the highest slot in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    // Receives the views mapped once from the root, indexed as in VIEW_IDS.
    private AvailableSlotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects, so a view of another
        // type at that slot fails here with a ClassCastException.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (ProgressBar) bindings[6], (AppCompatTextView) bindings[10], (ProgressBar) bindings[11], (Barrier) bindings[9], (ConstraintLayout) bindings[1]);
        this.statusContainer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be fetched from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the pass that requestRebind
            // schedules runs executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declares 0 observable local fields, so nothing is ever registered that
        // could report a change.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, telling the caller that no variable was set.
        return false;
    }
}
