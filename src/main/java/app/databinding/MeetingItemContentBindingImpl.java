/*
 * Concrete binding for the meeting row content layout, with no variables. It locates the root and
 * four id-mapped views in one mapBindings pass and casts them into MeetingItemContentBinding's
 * parameter order. It keeps only a single refresh bit, which executeBindings clears without
 * touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.tablogworker.R;

public class MeetingItemContentBindingImpl extends MeetingItemContentBinding {

    /**
     * The ids map to slots 1 to 4; slot 0, the root, is not listed here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.meeting_title, 1);
        sViewsWithIds.put(R.id.meeting_participants, 2);
        sViewsWithIds.put(R.id.meeting_source_bg, 3);
        sViewsWithIds.put(R.id.meeting_source, 4);
    }
    public long mDirtyFlags = -1L;

    public MeetingItemContentBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MeetingItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 0, 2, 4, 3, 1, so that slot 2 (participants) reaches
        // meetingParticipants and slot 4 (source) reaches meetingSource.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // The root tag is reset once mapping is done, and tagging the root with R.id.dataBinding
        // lets it be mapped back to this binding.
        this.meetingRoot.setTag(null);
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
