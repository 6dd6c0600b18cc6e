/*
 * Maps a colleague item layout into eight slots and passes them to the base class in constructor
 * order. No values are observed, so construction and invalidateAll set a single dirty bit and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class ItemColleagueBinding2 extends ColleagueItemBinding2  {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Covers slots 1 to 7. Slot 0, the ConstraintLayout passed to the base, is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_image, 1);
    sViewsWithIds.put(R.id.profile_image_container, 2);
    sViewsWithIds.put(R.id.profile_image, 3);
    sViewsWithIds.put(R.id.colleague_state, 4);
    sViewsWithIds.put(R.id.colleague_name, 5);
    sViewsWithIds.put(R.id.colleague_position, 6);
    sViewsWithIds.put(R.id.more_menu, 7);
  }

  public long mDirtyFlags = -1L;

  public ItemColleagueBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills eight slots, 0 to 7, from root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ItemColleagueBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observables are tracked. The eight casts go to the base constructor by
    // position and must keep its parameter order.
    super(bindingComponent, root, 0
      , (AppCompatTextView) bindings[5]
      , (AppCompatTextView) bindings[6]
      , (ImageView) bindings[4]
      , (ConstraintLayout) bindings[0]
      , (ImageView) bindings[7]
      , (ImageView) bindings[3]
      , (RelativeLayout) bindings[2]
      , (CardView) bindings[1]
      );
    // avatarContainer is a base-class field set by the super call, and its tag is cleared here
    // after mapping.
    this.avatarContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x1 is the only bit used, and hasPendingBindings reports it until executeBindings zeroes
        // it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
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
      mDirtyFlags = 0;
    }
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
