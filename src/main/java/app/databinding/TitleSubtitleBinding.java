/*
 * Binds a title, subtitle and image layout that has no variables. mapBindings fills a four-slot
 * array: slot 0 is the root LinearLayout, kept here as rootLayout. Slots 1 to 3 go to the base
 * class, which keeps them as titleView, textView and imageView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

import androidx.databinding.DataBindingComponent;

public class TitleSubtitleBinding extends AbstractTitleSubtitleBinding {
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    sViewIds.put(R.id.title, 1);
    sViewIds.put(hu.peltafen.tablogworker.R.id.subtitle, 2);
    sViewIds.put(R.id.image, 3);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
  }

  private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base expects image, subtitle, title, so the slots are passed in reverse order: 3, 2, 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
    // Bit 0x1 marks a pending full pass; executeBindings only resets it, since no data is bound.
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
        // Setting the flag and calling requestRebind schedules that pass again, and
        // hasPendingBindings returns true until it runs.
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
