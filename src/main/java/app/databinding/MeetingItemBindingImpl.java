/*
 * Binds a meeting row layout that has no variables. It maps five views by id, passes them to
 * MessageRowBaseBinding and tags the root. Its rebind cycle then only clears a refresh bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import hu.peltafen.tablogworker.R;

public class MeetingItemBindingImpl extends MessageRowBaseBinding {

    /**
     * Slot 0 is the root, and slots 1 to 4 hold title, participants, source background and source,
     * found by these ids in a 5-entry array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    static
    {
        sViewsWithIds.put(R.id.meeting_title, 1);
        sViewsWithIds.put(R.id.meeting_participants, 2);
        sViewsWithIds.put(R.id.meeting_source_bg, 3);
        sViewsWithIds.put(R.id.meeting_source, 4);
    }

    public MeetingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MeetingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in the order root, participants, source, source
        // background, title, which means slots 0, 2, 4, 3, 1.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
        // No expressions exist, so a pass only clears the 0x1 refresh bit set by the constructor
        // or invalidateAll.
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
