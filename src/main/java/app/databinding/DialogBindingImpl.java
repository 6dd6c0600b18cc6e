/*
 * Concrete binding for the dialog layout, with no variables and no observed fields. It finds four
 * views once and hands them to DialogBinding. Its rebind cycle only sets and clears a single
 * refresh bit, since there is nothing to copy into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.tablogworker.R;

public class DialogBindingImpl extends DialogBinding {

    /**
     * Slots 1 to 3 hold the background, title and icon.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_bg, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.dialog_icon, 3);
    }
    public long mDirtyFlags = -1L;

    public DialogBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: the icon is slot 3 and the title slot 2, so the
        // casts follow the parameter list and not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.dialogRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x1 is the only bit used, and it means a full refresh, which here changes no view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit is all a pass does, so hasPendingBindings turns false after the first
        // pass.
        synchronized(this) {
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
