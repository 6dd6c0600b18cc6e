/*
 * Holds the views of a dialog layout that has no data variables. It maps eight view ids to slots 1
 * to 8, passes nine views to ParkingSlotDeleteBaseBinding and registers itself on the root.
 * executeBindings only clears dirtyFlags, which is nonzero from construction or invalidateAll
 * until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

public class ParkingSlotDeleteBinding extends ParkingSlotDeleteBaseBinding {
    /**
     * Filled in the static block below. Its highest slot, 8, sets the array size of 9 passed to
     * mapBindings.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.sub_container, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.message, 3);
        VIEW_IDS.put(R.id.parking_slot_name, 4);
        VIEW_IDS.put(R.id.message2, 5);
        VIEW_IDS.put(R.id.cancel_label, 6);
        VIEW_IDS.put(R.id.delete_label, 7);
        VIEW_IDS.put(R.id.delete_progress, 8);
    }

    public ParkingSlotDeleteBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 9, null, VIEW_IDS));
    }

    // Receives the views mapped once from the root, indexed as in VIEW_IDS.
    private ParkingSlotDeleteBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot positions decide the base fields. Slot 6 (cancel_label) becomes cancelLabel, 7
        // deleteLabel, 8 deleteProgress, 4 (parking_slot_name) placeLabel and 0 rootLayout.
        super(component, root, 0, (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[7], (ProgressBar) bindings[8], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[2]);
        // -1 sets every bit. The locked write below replaces it with 1, and both values read as
        // pending.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be fetched from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are declared (0 in the super call), so there is nothing to
        // mark dirty.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending. Since executeBindings reads no bits, -1 here has
            // the same effect as the constructor's 1.
            dirtyFlags = -1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, telling the caller that no variable was set.
        return false;
    }
}
