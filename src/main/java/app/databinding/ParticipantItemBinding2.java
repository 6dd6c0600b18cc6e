/*
 * Binds a participant row that has no variables. mapBindings fills a ten-slot array from the root
 * and the nine ids in sViewIds. The private constructor casts each slot and passes it in
 * AbstractParticipantBinding's parameter order. The flag methods schedule and clear a binding pass
 * that has no expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

public class ParticipantItemBinding2 extends AbstractParticipantBinding {
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    sViewIds.put(R.id.user_image, 1);
    sViewIds.put(R.id.profile_image_container, 2);
    sViewIds.put(R.id.profile_image, 3);
    sViewIds.put(R.id.participant_state, 4);
    sViewIds.put(R.id.participant_name, 5);
    sViewIds.put(R.id.participant_description, 6);
    sViewIds.put(R.id.comment_action, 7);
    sViewIds.put(R.id.comment_label, 8);
    sViewIds.put(R.id.more_menu, 9);
  }

  public long dirtyFlags = -1;

  public ParticipantItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
  }

  private ParticipantItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root view; it is passed as the third argument so that the base class stores it
    // in rootLayout.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[9]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[2]
        , (CardView) bindings[1]
        );
    // This runs after the super call, so rootLayout is already set. Clearing its tag removes the
    // layout tag that mapBindings used to find it.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Bit 0x1 marks a pending full pass; executeBindings only resets it, since no data is
        // bound.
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
