/*
 * Binds a six-view dialog layout that has no variables. mapBindings collects the root and the
 * views listed in sViewIds, and the private constructor hands them to the base class. The
 * dirty-flag methods only schedule and clear a binding pass, because there are no expressions to
 * evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

public class ConfirmDialogBinding3 extends StatusBannerBaseBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
   * the array size passed below is 7.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    sViewIds.put(R.id.dialog_bg, 1);
    sViewIds.put(R.id.dialog_container, 2);
    // Slots 3 and 4 are read back as title and message.
    sViewIds.put(R.id.title, 3);
    sViewIds.put(R.id.message, 4);
    sViewIds.put(R.id.positive, 5);
    sViewIds.put(R.id.negative, 6);
  }

  /**
   * Bit 0x1 marks a pending full pass; any nonzero value makes hasPendingBindings return true.
   */
  public long dirtyFlags = -1;

  public ConfirmDialogBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
  }

  private ConfirmDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        );
    this.container.setTag(null);
    // Registers this binding on the root so that data-binding lookups from the view find this
    // instance.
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
