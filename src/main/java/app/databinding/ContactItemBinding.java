/*
 * Binds a contact row layout of seven views that has no variables and no observed fields. The
 * public constructor has mapBindings collect the views into an array, and the private one casts
 * them into the superclass constructor. The constructor then tags the root and flags a full
 * rebind. Since nothing is bound, each rebind only clears mDirtyFlags, so hasPendingBindings is
 * false after the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class ContactItemBinding extends AbstractProfileBinding {
    /**
     * Slots 1 to 6 are found by these view ids. Slot 0, the container cast to RelativeLayout, has
     * no entry here and is the view whose tag is cleared below.
     */
    public static final SparseIntArray ID_INDEX = new SparseIntArray();

    static {
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.container_bg, 1);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.message_container, 2);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.name, 3);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.remove_action, 4);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.email, 5);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.company, 6);
    }

    public ContactItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, ID_INDEX));
    }

    private ContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A cast throws ClassCastException if the layout holds another view type at that slot.
        // Arguments follow the superclass parameter order rather than slot order, so slot 6 comes
        // first.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (RelativeLayout) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (ImageView) bindings[4]
        );
        this.container.setTag(null);

        // rootTag
        root.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
        // Field initializers have already run right after super(), so this replaces the all-ones
        // mDirtyFlags with flag 0 before the rebind is requested.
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
