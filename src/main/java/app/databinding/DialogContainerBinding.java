/*
 * Binds a dialog layout with a relative-layout root, passing a container, a title, a subtitle and
 * an icon to the PlaceholderBinding fields and keeping the root in a field of its own. No
 * expressions are bound, so executeBindings only clears the dirty flag. The item view model setter
 * stores its value without touching any view. Construction maps the views through the static id
 * table, tags the root with this binding and schedules a first rebind.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.view.emergency.EmergencyState;

import hu.peltafen.tablogworker.R;

public class DialogContainerBinding extends app.databinding.PlaceholderBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseArray;
        sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.dialog_container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.icon, 4);
    }

    /**
     * Slot 0 of the mapped array; the superclass receives only slots 1 to 4, so the root is kept
     * here.
     */
    public final RelativeLayout rootView;
    public long mDirtyFlags = -1L;

    public DialogContainerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view, 5, null, sViewsWithIds)
        );
    }

    private DialogContainerBinding(DataBindingComponent bindingComponent, View view, Object[] object) {
        super(bindingComponent, view, 0,
                (RelativeLayout) object[1],
                (ImageView) object[4],
                (AppCompatTextView) object[3],
                (AppCompatTextView) object[2]
        );
        // initialize
        this.rootView = (RelativeLayout) object[0];
        this.rootView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 is this binding's full-rebind bit; hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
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
    public void setItemViewModel(EmergencyState emergencyState) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads the stored
        // state, so no view changes when it is set.
        this.mItemViewModel = emergencyState;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
