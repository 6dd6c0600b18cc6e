/*
 * Binds a dialog layout of four views with no variables and no observed fields. mapBindings fills
 * a four-slot array, and the private constructor casts the slots into the superclass constructor.
 * The root binding tag is then set and a full rebind is flagged. Each rebind just clears
 * mDirtyFlags, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class DialogBinding2 extends AbstractOverlayBinding {
    public static final SparseIntArray ID_INDEX = new SparseIntArray();

    static {
        // Slots 1 to 3 come from view ids. Slot 0 is the root container, found by its tag. The
        // three ids come from the app's R class.
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.dialog_bg, 1);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.title, 2);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.dialog_icon, 3);
    }

    public DialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, ID_INDEX));
    }

    private DialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 3 (dialog_icon) is passed before slot 2 (title) because arguments follow the
        // superclass parameter order. A cast to the wrong view type throws ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the tag by which mapBindings found the root container in slot 0.
        this.rootLayout.setTag(null);

        // rootTag
        root.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
        // Field initializers ran right after super(), so this replaces the all-ones mDirtyFlags
        // with flag 0.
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
        // No observable is registered, since the local field count is 0, so no field change asks
        // for a rebind.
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
        // Returns false for every variable id, so no variable can be set on this binding.
        return false;
    }
}
