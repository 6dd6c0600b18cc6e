/*
 * Concrete binding for the colleague detail dialog that only wires views. It maps the layout's
 * views into a 16-slot array, passes them to ColleagueItemBinding in constructor order and keeps
 * the root ConstraintLayout itself. With no observed fields and no variables, a binding pass
 * merely clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

import androidx.databinding.DataBindingComponent;

public class ColleagueItemBindingImpl extends ColleagueItemBinding {
    /**
     * Bit 1 marks the pending first bind, and -1 from invalidateAll marks everything. Any nonzero
     * value only means executeBindings has yet to run.
     */
    public long dirtyFlags;
    public final ConstraintLayout mainLayout;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the tagged root, read into
     * mainLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.container, 1);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.dialog_overlay, 2);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.sub_container, 3);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.colleague_data_container, 4);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.user_image_holder, 5);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.profile_image, 6);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.colleague_state, 7);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.user_name_label, 8);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.user_position_label, 9);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.top_placeholder, 10);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.info_label, 11);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.email_action, 12);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.message_action, 13);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.phone_action, 14);
        VIEW_IDS.put(hu.peltafen.tablogworker.R.id.close_image, 15);
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags, which makes
        // hasPendingBindings false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observables are registered (localFieldCount 0), so no field change can mark this
        // binding dirty.
        return false;
    }

    public ColleagueItemBindingImpl(DataBindingComponent component, View rootView) {
        // 16 slots for indexes 0 to 15.
        this(component, rootView, mapBindings(component, rootView, 16, null, VIEW_IDS));
    }

    private ColleagueItemBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Each cast index must match the VIEW_IDS entry for that view and the parameter order of
        // ColleagueItemBinding. A mismatch throws ClassCastException or hands over the wrong view.
        super(component, rootView, 0, (AppCompatImageView) bindings[15], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[7], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[12], (AppCompatTextView) bindings[11], (RelativeLayout) bindings[13], (RelativeLayout) bindings[14], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[3], (View) bindings[10], (CardView) bindings[5], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9]);
        this.dirtyFlags = -1L;
        this.mainLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings used to find it.
        this.mainLayout.setTag(null);
        rootView.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
        // Always false: this binding accepts no variables.
        return false;
    }
}
