/*
 * Binding for a layout whose only mapped view is its RelativeLayout root, with no variables and no
 * watched fields. One dirty bit is set by the constructor and invalidateAll and cleared by
 * executeBindings, which applies nothing.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class ItemNoBinding2 extends ItemNoBinding {
    public long dirtyFlags = -1L;
    public final RelativeLayout rootContainer;

    public ItemNoBinding2(DataBindingComponent _bindingComponent, View _root) {
        // One slot and no id map, so mapBindings fills only the root.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, null, null));
    }

    // bindings holds the layout's views, mapped once; index 0 is the root
    private ItemNoBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0);
        this.rootContainer = (RelativeLayout) bindings[0];
        // Clears the root's binding tag once it is held in rootContainer.
        this.rootContainer.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
