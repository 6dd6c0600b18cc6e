/*
 * Binding for a site info layout with a name label and an address label inside a RelativeLayout,
 * with no variables. TextPairBinding receives the two labels, and the container is kept here as
 * siteContainer.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class SiteInfoBinding extends TextPairBinding {
  // Maps view ids to their index in the bindings array.
  public static final SparseIntArray viewIndices;
  public SiteInfoBinding(DataBindingComponent parent, View root) {
    // There are 3 slots: the container at 0, the name label at 1, and the address label at 2.
    this(parent, root, mapBindings(parent, root, 3, null, viewIndices));
}
  /**
   * The address (2) is passed before the name (1) to match the superclass's parameter order;
   * swapping the map entries would swap the labels.
   */
  private SiteInfoBinding(DataBindingComponent parent, View root, Object[] bindings) { super(parent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    this. siteContainer = (RelativeLayout) bindings[0];
    // Clears the container's tag, then registers this binding on the root under R.id.dataBinding.
    this. siteContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Flag 1 plus requestRebind schedules the first binding pass, and executeBindings only
        // resets the flag.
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
    viewIndices.put(R.id.site_name_label, 1);
    viewIndices.put(R.id.site_address_label, 2);
}
  public long dirtyFlags = 0xffffffffffffffffL;
  public final RelativeLayout siteContainer; 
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
