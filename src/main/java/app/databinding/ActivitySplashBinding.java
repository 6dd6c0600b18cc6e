/*
 * Binds a layout whose one mapped view, slot 0, is held as mboundView0, and it has no observable
 * values. executeBindings therefore only clears the dirty flag that construction and invalidateAll
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.splash.SplashViewModel;

import hu.peltafen.tablogworker.R;

public class ActivitySplashBinding extends ProfileBinding2  {

  public long mDirtyFlags = -1L;
  public final android.widget.RelativeLayout mboundView0;

  public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
    // Passes 0 as local field count, in line with onFieldChange, which marks nothing for any
    // change.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x2 is the only bit this class sets. hasPendingBindings reports true until the next
        // executeBindings zeroes it.
        mDirtyFlags = 0x2L;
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
  public void setProfileState(SplashViewModel ProfileState) {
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
