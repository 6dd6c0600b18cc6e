package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

/**
 * Binding with no observed fields. Only the first pass is pending, and executeBindings() just clears it.
 */
public class InviteGuestBinding extends InviteGuestBaseBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        // These ids fill slots 1-2. With the root at slot 0 that makes the 3 slots requested
        // below.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.invite_add_guest_action, 1);
        VIEW_IDS.put(R.id.add_guest_label, 2);
    }

    public InviteGuestBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, VIEW_IDS));
    }

    // Receives the views mapped once from the root, indexed as in VIEW_IDS.
    private InviteGuestBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (AppCompatTextView) bindings[2], (RelativeLayout) bindings[0], (RelativeLayout) bindings[1]);
        // The field is 0 until this assignment. It is then replaced by the first-bind bit, 1.
        this.dirtyFlags = -1;
        this.inviteActionLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Returns true only until the first executeBindings() clears the bit. onFieldChange() never sets one.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = -1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
