/*
 * Binds a layout holding one RecyclerView, kept in slot 0, with no variables and no observed
 * fields. The constructor takes slot 0 of a one-slot mapBindings array, casts it and hands it to
 * the superclass. Each rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBinding extends AbstractRecyclerBinding {

    public RecyclerViewBinding(DataBindingComponent bindingComponent, View root) {

        // With no id index, the one slot is found by its tag. The cast throws ClassCastException
        // if that view is not a RecyclerView.
        super(bindingComponent, root, 0
                , (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        // Clears the tag mapBindings used to find the list.
        this.list.setTag(null);

        // rootTag
        root.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // reset
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
