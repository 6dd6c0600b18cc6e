/*
 * Builds the date row binding: mapBindings fills two slots, the root at 0 and the meeting_date
 * view at 1, which become dateRoot and dateLabel. No variables are bound, so executeBindings only
 * clears the flags and setVariable declines every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

public class MeetingDateBindingImpl extends MeetingDateBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags;

    public MeetingDateBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIdIndexes));
    }

    private MeetingDateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (AppCompatTextView) bindings[1]);
        dirtyFlags = -1L;
        // Clears the root's layout tag after mapBindings has used it; the dataBinding tag set next
        // lets the library look this binding up from the view.
        dateRoot.setTag(null);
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
        viewIdIndexes.put(R.id.meeting_date, 1);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // -1 marks everything dirty; with nothing to refresh, the scheduled pass just resets
            // it to 0.
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
