/*
 * Concrete binding for the participant row, with no variables or observed fields. One mapBindings
 * pass fills a 9-slot array, with the root in slot 0 and eight views by id in slots 1 to 8. The
 * private constructor hands them to ParticipantItemBinding in its parameter order. Its rebind
 * cycle only sets and clears the 0x1 refresh bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.tablogworker.R;

public class ParticipantItemBindingImpl extends ParticipantItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_image, 1);
        sViewsWithIds.put(R.id.profile_image_container, 2);
        sViewsWithIds.put(R.id.profile_image, 3);
        sViewsWithIds.put(R.id.participant_state, 4);
        sViewsWithIds.put(R.id.participant_name, 5);
        sViewsWithIds.put(R.id.participant_description, 6);
        sViewsWithIds.put(R.id.comment_action, 7);
        sViewsWithIds.put(R.id.comment_label, 8);
    }
    public long mDirtyFlags = -1L;

    public ParticipantItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ParticipantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter list: slot 7, comment_action, comes first as a
        // RelativeLayout, slot 0, the root, comes third, and slot 1, user_image, comes last as a
        // CardView that the base stores as commentCard.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
        );
        // contentLayout is the root from slot 0; its tag is reset, and the root is then tagged
        // with this binding so it can be mapped back later.
        this.contentLayout.setTag(null);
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
