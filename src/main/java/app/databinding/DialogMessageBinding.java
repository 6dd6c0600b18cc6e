/*
 * Concrete binding for a message dialog layout. It looks up its five views and has no variables or
 * observed fields. The constructor and invalidateAll set dirtyFlags and request a rebind, and
 * executeBindings only clears the flags. As a result hasPendingBindings reports true only between
 * a request and the next bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import hu.peltafen.tablogworker.R;

import androidx.databinding.DataBindingComponent;

public class DialogMessageBinding
    extends MessageDialogBinding
{
    /**
     * Ids for slots 1 to 4; slot 0 is the dialog container, whose tag the constructor clears.
     */
    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    public DialogMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    // Views of the layout are mapped once and passed on by index
    private DialogMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 0 container, 1 background, 2 inner container, 4 message, 3 title,
        // matching the id table where title is 3 and message is 4.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1], (RelativeLayout) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.dialogContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any non-zero value marks a bind as pending before requestRebind is called.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a bind only clears the pending state.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        viewIndexes = new SparseIntArray();
        DialogMessageBinding.viewIndexes.put(R.id.dialog_bg, 1);
        DialogMessageBinding.viewIndexes.put(R.id.dialog_container, 2);
        DialogMessageBinding.viewIndexes.put(R.id.title, 3);
        DialogMessageBinding.viewIndexes.put(R.id.message, 4);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets all bits rather than the constructor's 1; since executeBindings reads no bit,
            // any non-zero value acts the same.
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
