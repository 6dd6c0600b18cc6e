/*
 * Binds a layout with a relative-layout root and six identified views, a container, date, time,
 * title and text views and a marker image, to the EmptyStateBinding fields. Nothing is bound to
 * data: construction and invalidateAll set bit 1 and schedule a rebind, and executeBindings just
 * clears it. Change and variable callbacks refuse every id.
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

public class MessageItemBinding2 extends app.databinding.EmptyStateBinding {

    /**
     * Slot numbers for the six ids; the private constructor casts each slot to a fixed widget
     * type, so a layout view of another type makes construction throw ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseArray;
        sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.message_container, 1);
        sViewsWithIds.put(R.id.message_date, 2);
        sViewsWithIds.put(R.id.message_time, 3);
        sViewsWithIds.put(R.id.message_title, 4);
        sViewsWithIds.put(R.id.message_text, 5);
        sViewsWithIds.put(R.id.new_message_marker, 6);
    }

    public long mDirtyFlags = -1L;

    public MessageItemBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings is the inherited static helper; 7 is the root slot plus the six ids.
        this(bindingComponent, view,
                mapBindings(
                        bindingComponent,
                        view, 7, null, sViewsWithIds)
        );
    }

    private MessageItemBinding2(DataBindingComponent bindingComponent, View view, Object[] object) {
        super(bindingComponent, view, 0,
                (RelativeLayout) object[0],
                (RelativeLayout) object[1],
                (AppCompatTextView) object[2],
                (AppCompatTextView) object[5],
                (AppCompatTextView) object[3],
                (AppCompatTextView) object[4],
                (ImageView) object[6]
        );
        // initialize
        this.emptyContainer.setTag(null);
        // Lets the binding be retrieved later from its root view.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0x0L) {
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
        // No variables are declared, so every id is refused with false.
        return false;
    }
}
