/*
 * View binding for a break-settings layout that has no bound variables. The public constructor
 * collects 13 views by id into an array, and the private one passes them to FormBinding in its
 * parameter order. The dirty flag only records that a rebind is pending, and executeBindings just
 * clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class BreakSettingsBinding extends FormBinding {
  // Maps view ids to their index in the bindings array.
  public static final SparseIntArray viewIndices;
  public BreakSettingsBinding(DataBindingComponent parent, View root) {
    // The array has 13 slots: index 0, the container, plus the twelve ids placed at 1 through 12
    // in the static block.
    this(parent, root, mapBindings(parent, root, 13, null, viewIndices));
}
  /**
   * Each cast picks a view by the index set in the static block, so changing an index or the
   * superclass parameter order would bind the wrong view.
   */
  private BreakSettingsBinding(DataBindingComponent parent, View root, Object[] bindings) { super(parent, root, 0, (ImageView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatEditText) bindings[10], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[12], (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[2]);
    // Clears the container's tag, then stores this binding on the root under R.id.dataBinding so
    // it can be found from the view.
    this. inputContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Setting the flag to 1 and requesting a rebind schedules one executeBindings pass, which
        // resets the flag to 0.
        this.dirtyFlags = 0x1L;
    }
    requestRebind();
}
  @Override
  protected void executeBindings() { synchronized(this) {
        dirtyFlags = 0x0L;
    }
}
  @Override
  public boolean hasPendingBindings() { synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}
  @Override
  public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) { return false;
}
  static  {
    viewIndices = new android.util.SparseIntArray();
    viewIndices.put(R.id.bg, 1);
    viewIndices.put(R.id.title, 2);
    viewIndices.put(R.id.description, 3);
    viewIndices.put(R.id.description_sub, 4);
    viewIndices.put(R.id.break_5_minutes, 5);
    viewIndices.put(R.id.break_10_minutes, 6);
    viewIndices.put(R.id.break_30_minutes, 7);
    viewIndices.put(R.id.break_60_minutes, 8);
    viewIndices.put(R.id.break_custom_minutes, 9);
    viewIndices.put(R.id.break_custom_minutes_input, 10);
    viewIndices.put(R.id.start_action_background, 11);
    viewIndices.put(R.id.start_action, 12);
}
  public long dirtyFlags = 0xffffffffffffffffL; 
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
