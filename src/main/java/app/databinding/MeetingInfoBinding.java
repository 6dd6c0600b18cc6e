/*
 * Binds a meeting info layout that has no variables and no observables: the constructor finds its
 * eight views through mapBindings and passes them to ContentBinding, and executeBindings only
 * clears the dirty bits. No label or icon here is set by this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MeetingInfoBinding extends ContentBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 are found by id; slot 0 has no entry here.
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.meeting_container, 1);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.meeting_start_label, 2);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.meeting_title_label, 3);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.guest_count_icon, 4);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.guest_count_label, 5);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.colleague_count_icon, 6);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.colleague_count_label, 7);
    }

    public MeetingInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MeetingInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.contentContainer.setTag(null);
        root.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
        synchronized(this) {
            // 0x1 is the only bit used; it marks a pending pass, so hasPendingBindings reports
            // true until executeBindings runs.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // With nothing to apply, clearing the bits is the whole pass, and hasPendingBindings turns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
