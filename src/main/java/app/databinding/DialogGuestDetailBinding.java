/*
 * Maps a dialog layout of twelve id-located views plus a root ConstraintLayout, handing the twelve
 * to the base class and keeping the root as mboundView0. Nothing is observed, so the only state is
 * one dirty bit: construction and invalidateAll set it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class DialogGuestDetailBinding extends ConfirmDialogBinding  {

  /**
   * Maps layout ids to slots 1 to 12. Slot 0 is not listed and is read back as the root
   * ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(hu.peltafen.tablogworker.R.id.dialog_overlay, 2);
    sViewsWithIds.put(hu.peltafen.tablogworker.R.id.sub_container, 3);
    sViewsWithIds.put(hu.peltafen.tablogworker.R.id.guest_data_container, 4);
    sViewsWithIds.put(hu.peltafen.tablogworker.R.id.guest_state, 5);
    sViewsWithIds.put(hu.peltafen.tablogworker.R.id.user_name_label, 6);
    sViewsWithIds.put(hu.peltafen.tablogworker.R.id.user_position_label, 7);
    sViewsWithIds.put(hu.peltafen.tablogworker.R.id.info_label, 8);
    sViewsWithIds.put(hu.peltafen.tablogworker.R.id.email_action, 9);
    sViewsWithIds.put(hu.peltafen.tablogworker.R.id.parking_action, 10);
    sViewsWithIds.put(hu.peltafen.tablogworker.R.id.parking_action_icon, 11);
    sViewsWithIds.put(hu.peltafen.tablogworker.R.id.close_image, 12);
  }

  public long mDirtyFlags = -1L;
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogGuestDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: 0 for the root, and 1 to 12 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private DialogGuestDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observables are tracked. The twelve casts are matched to the base constructor
    // by position, so their order must follow its parameter list and each cast must match the view
    // type in that slot.
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[12]
      , (ConstraintLayout) bindings[1]
      , (ImageView) bindings[2]
      , (RelativeLayout) bindings[9]
      , (ConstraintLayout) bindings[4]
      , (AppCompatImageView) bindings[5]
      , (AppCompatTextView) bindings[8]
      , (RelativeLayout) bindings[10]
      , (ImageView) bindings[11]
      , (ConstraintLayout) bindings[3]
      , (AppCompatTextView) bindings[6]
      , (AppCompatTextView) bindings[7]
      );
    // Clears the root's tag after mapping, leaving its tag slot free.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
    synchronized(this) {
        // 0x1 is the only bit used. hasPendingBindings stays true until executeBindings runs and
        // zeroes it.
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
    // There are no values to push into views, so a pass just marks the binding as up to date.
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
