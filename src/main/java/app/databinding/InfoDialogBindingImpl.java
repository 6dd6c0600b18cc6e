/*
 * Builds the dialog binding from an inflated view tree. mapBindings fills six slots, with the root
 * at 0 and five views found by id at 1 to 5, and the constructor passes them to the base class by
 * position. There are no variables or observed fields, so a binding pass only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

public class InfoDialogBindingImpl extends InfoDialogBinding {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags;

    public InfoDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdIndexes));
    }

    private InfoDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, becomes dialogBackground, while the view with id dialog_bg sits in
        // slot 1 and is passed as backgroundImage. back_action in slot 5 becomes backButton, and
        // image in slot 4 becomes the animation view.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1],
                (LottieAnimationView) bindings[4], (AppCompatTextView) bindings[2]);
        dirtyFlags = -1L;
        dialogBackground.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A non-zero value keeps hasPendingBindings true until the scheduled pass clears it.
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
        // Filled after the field initializer during class initialization, so the ids are in place
        // before any instance calls mapBindings.
        viewIdIndexes.put(R.id.dialog_bg, 1);
        viewIdIndexes.put(R.id.title, 2);
        viewIdIndexes.put(R.id.description, 3);
        viewIdIndexes.put(R.id.image, 4);
        viewIdIndexes.put(R.id.back_action, 5);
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
        return false;
    }
}
