package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import f.k.e_2;
import hu.peltafen.tablogworker.R;

public class MeetingDateBindingImpl extends MeetingDateBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags;

    public MeetingDateBindingImpl(e_2 bindingComponent, View view) {
        // Two slots: 0 is the root RelativeLayout and 1 is the meeting_date text mapped in the
        // static block.
        this(bindingComponent, view, ViewDataBinding.m(bindingComponent, view, 2, viewIdIndexes));
    }

    private MeetingDateBindingImpl(e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (AppCompatTextView) bindings[1]);
        dirtyFlags = -1L;
        meetingLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // -1 covers construction. 1 then leaves one pending bit, so h() stays true until the
            // first f().
            dirtyFlags = 1L;
        }
        q();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void f() {
        // There are no expressions to apply. Clearing under the same lock that h() reads keeps the
        // two in step.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean n(int i, Object obj, int i2) {
        return false;
    }

    static {
        viewIdIndexes.put(R.id.meeting_date, 1);
    }
}
