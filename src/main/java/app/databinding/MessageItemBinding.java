/*
 * Holds the views of a layout that has no data variables. It maps eight view ids to fixed slots,
 * passes nine views to SummaryBaseBinding and registers itself on the root. dirtyFlags is 1 after
 * construction or invalidateAll and 0 after executeBindings. executeBindings touches no view, so
 * the binding serves only as a typed set of view references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

public class MessageItemBinding extends SummaryBaseBinding {

    /**
     * Slots 1 to 8 come from these ids. Slot 0 is not listed and makes the ninth entry of the
     * array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.constraint, 1);
        VIEW_IDS.put(R.id.background, 2);
        VIEW_IDS.put(R.id.message_container, 3);
        VIEW_IDS.put(R.id.message_date, 4);
        VIEW_IDS.put(R.id.message_time, 5);
        VIEW_IDS.put(R.id.message_title, 6);
        VIEW_IDS.put(R.id.message_text, 7);
        VIEW_IDS.put(R.id.new_message_marker, 8);
    }

    public long dirtyFlags = -1;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size, one more than the highest slot in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    // Receives the views mapped once from the root, indexed as in VIEW_IDS.
    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type that SummaryBaseBinding expects. If the view at a slot
        // has a different type, construction fails here with a ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[1], (RelativeLayout) bindings[0], (RelativeLayout) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (ImageView) bindings[8]);
        this.container.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be fetched from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero, so hasPendingBindings reports true until the pass scheduled by
            // requestRebind clears it.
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
        // No observable local fields are declared (0 in the super call), so there is nothing to
        // mark dirty.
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
