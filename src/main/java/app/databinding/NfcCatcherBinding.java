/*
 * Holds the views of a layout that has no data variables. It maps two view ids, passes a
 * LottieAnimationView and an ImageView to NfcCatcherBaseBinding, and keeps the root
 * ConstraintLayout as its own field. dirtyFlags is 1 after construction or invalidateAll and 0
 * after executeBindings, which updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

public class NfcCatcherBinding extends NfcCatcherBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 and 2. Slot 0 is not listed here and is the one stored as rootLayout.
        VIEW_IDS.put(R.id.carb_background, 1);
        VIEW_IDS.put(R.id.carb_anim, 2);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public NfcCatcherBinding(DataBindingComponent component, View root) {
        // 3 is the array size: slot 0 plus the two slots in VIEW_IDS.
        this(component, root, mapBindings(component, root, 3, null, VIEW_IDS));
    }

    // Receives the views mapped once from the root, indexed as in VIEW_IDS.
    private NfcCatcherBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (LottieAnimationView) bindings[2], (ImageView) bindings[1]);
        // Slot 0 goes to this class's own field, while slots 1 and 2 go to the base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero, so hasPendingBindings reports true until the pass scheduled by
            // requestRebind clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true only until the first executeBindings() clears the bit. onFieldChange() never sets one.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are declared (0 in the super call), so there is nothing to
        // mark dirty.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, telling the caller that no variable was set.
        return false;
    }
}
