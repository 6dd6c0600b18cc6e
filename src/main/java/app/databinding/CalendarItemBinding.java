/*
 * Binds a layout with a constraint-layout root and three identified views, two text views and one
 * image view, handing them to the ItemColleagueBinding superclass fields. The public constructor
 * maps the views through the static id table and passes the array to the private one, which casts
 * each slot, tags the root view with this binding and schedules a first rebind. Nothing is bound
 * to data, so executeBindings only clears the dirty flag and the change and variable callbacks
 * return false.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class CalendarItemBinding extends app.databinding.ItemColleagueBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 holds the root, so
     * these ids take slots 1 to 3 and the array needs 4 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseArray;
        sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.calendar_title, 1);
        sViewsWithIds.put(R.id.calendar_account_title, 2);
        sViewsWithIds.put(R.id.calendar_check, 3);
    }

    public long mDirtyFlags = -1L;

    public CalendarItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view, 4, null, sViewsWithIds)
        );
    }

    private CalendarItemBinding(DataBindingComponent bindingComponent, View view, Object[] object) {
        super(bindingComponent, view, 0,
                (AppCompatTextView) object[2],
                (AppCompatImageView) object[3],
                (AppCompatTextView) object[1],
                (ConstraintLayout) object[0]
        );
        // initialize
        this.colleagueLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
        return false;
    }
}
