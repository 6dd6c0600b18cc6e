/*
 * Concrete binding for the error dialog layout, with no variables and no watched fields. It maps
 * the views, hands them to ErrorDialogBinding, and tracks only whether the first pass has run. Its
 * single dirty bit, 1, is set by the constructor and invalidateAll and cleared by executeBindings,
 * which has no values to apply.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class DialogErrorBinding extends ErrorDialogBinding {
    /**
     * Maps ids to slots 1 to 6. Slot 0 is the tagged view.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.dialog_bg, 1);
        viewIds.put(R.id.dialog_container, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.message, 4);
        viewIds.put(R.id.icon, 5);
        viewIds.put(R.id.back_action, 6);
    }
    public long dirtyFlags = -1L;

    public DialogErrorBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, null, viewIds));
    }

    // bindings holds the layout's views, mapped once, at the indexes given in viewIds
    private DialogErrorBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The base's dialogContainer receives slot 0. The view with id dialog_container, at slot
        // 2, goes to the dialogView argument, which is not stored. The message at slot 4 becomes
        // dialogMessage, and back_action at slot 6 becomes confirmButton.
        super(_bindingComponent, _root, 0,
                (AppCompatTextView) bindings[6],
                (RelativeLayout) bindings[0],
                (ImageView) bindings[1],
                (RelativeLayout) bindings[2],
                (ImageView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);
        this.dialogContainer.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the bit makes hasPendingBindings return false.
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
