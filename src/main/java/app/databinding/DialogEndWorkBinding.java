/*
 * Binds a dialog layout of eight identified views under a constraint-layout root, passing them to
 * the ItemSummaryBinding fields. The public constructor maps the views with the static id table,
 * and the private one casts each slot, tags the root and schedules a first rebind. The binding
 * holds no expressions or variables, so a rebind only resets the dirty flag and every variable id
 * is refused.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class DialogEndWorkBinding extends app.databinding.ItemSummaryBinding {

    /**
     * Slots 1 to 8 of the mapped array; the private constructor passes them to the superclass in
     * its parameter order, not slot order, for example slot 6 second and the root slot 0 fifth.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseArray;
        sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.dialog_end_work_sum_time_label, 4);
        sViewsWithIds.put(R.id.description_confirm, 5);
        sViewsWithIds.put(R.id.cancel_action, 6);
        sViewsWithIds.put(R.id.close_action_background, 7);
        sViewsWithIds.put(R.id.close_action, 8);
    }

    public long mDirtyFlags = -1L;

    public DialogEndWorkBinding(DataBindingComponent bindingComponent, View view) {
        // Asks for 9 slots: the root at 0 plus the eight ids listed above.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view, 9, null, sViewsWithIds)
        );
    }

    private DialogEndWorkBinding(DataBindingComponent bindingComponent, View view, Object[] object) {
        super(bindingComponent, view, 0,
                (ImageView) object[1],
                (AppCompatTextView) object[6],
                (AppCompatTextView) object[8],
                (AppCompatImageView) object[7],
                (ConstraintLayout) object[0],
                (AppCompatTextView) object[3],
                (AppCompatTextView) object[5],
                (AppCompatTextView) object[4],
                (AppCompatTextView) object[2]
        );
        // initialize
        this.summaryLayout.setTag(null);
        // Storing this binding under the dataBinding tag lets it be found again from its root
        // view.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observables are registered, which matches the field count of 0 given to
        // the superclass.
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
