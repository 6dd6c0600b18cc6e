/*
 * Builds the calendar row binding from an inflated view tree. mapBindings fills a four-slot array,
 * with the root at slot 0 and three views found by id at slots 1 to 3, and the casts hand them to
 * the base constructor by position. There are no variables or observed fields, so a binding pass
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

public class CalendarAccountBindingImpl extends CalendarAccountBinding {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags;

    public CalendarAccountBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots are needed because the root takes index 0 and the largest index in
        // viewIdIndexes is 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdIndexes));
    }

    private CalendarAccountBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[2], (CheckBox) bindings[3],
                (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0]);
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding tag so the library can find
        // it from the view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        // Runs during class initialization after the field initializer above, so the map is filled
        // before any constructor passes it to mapBindings.
        viewIdIndexes.put(R.id.calendar_title, 1);
        viewIdIndexes.put(R.id.calendar_account_title, 2);
        viewIdIndexes.put(R.id.calendar_check, 3);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
