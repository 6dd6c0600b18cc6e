/*
 * Binding for a small dialog layout with a background, title and icon and no variables. Four views
 * are gathered by id and handed to ContainerBinding. The dirty flag only tracks a pending rebind,
 * which executeBindings clears.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class DialogBinding3 extends ContainerBinding {
  // Maps view ids to their index in the bindings array.
  public static final SparseIntArray viewIndices;
  public DialogBinding3(DataBindingComponent parent, View root) {
    // The 4 slots are index 0, the root layout, plus the three ids in viewIndices.
    this(parent, root, mapBindings(parent, root, 4, null, viewIndices));
}
  /**
   * The title sits at 2 and the icon at 3, so the superclass receives the icon before the title;
   * changing the static map shifts these casts.
   */
  private DialogBinding3(DataBindingComponent parent, View root, Object[] bindings) { super(parent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3], (AppCompatTextView) bindings[2]);
    // Clears the root layout's tag, then registers this binding on the root view under
    // R.id.dataBinding.
    this. rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Flag 1 plus requestRebind schedules the first pass.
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
    viewIndices.put(R.id.dialog_bg, 1);
    viewIndices.put(R.id.title, 2);
    viewIndices.put(R.id.dialog_icon, 3);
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
