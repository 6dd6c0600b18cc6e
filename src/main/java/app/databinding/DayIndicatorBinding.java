/*
 * Binds a day-indicator row that has no variables. mapBindings fills a five-slot array from the
 * root and the ids in sViewIds. The base class receives four of those views, and this class keeps
 * the root itself as rootLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

public class DayIndicatorBinding extends IconRowBaseBinding {

  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    sViewIds.put(R.id.background, 1);
    sViewIds.put(R.id.day_label, 2);
    sViewIds.put(R.id.indicator, 3);
    sViewIds.put(R.id.div, 4);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public DayIndicatorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
  }

  private DayIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so slot 4 (R.id.div) is
    // passed before slot 3 (R.id.indicator).
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the layout tag that mapBindings used to place the root in slot 0.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to apply, so a rebind only resets the flags to 0. invalidateAll therefore
    // just schedules a pass after which hasPendingBindings returns false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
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
