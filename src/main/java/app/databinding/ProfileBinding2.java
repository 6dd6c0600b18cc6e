/*
 * Base binding with no stored views. It requires subclasses to accept a SplashViewModel through
 * setProfileState.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.splash.SplashViewModel;

public abstract class ProfileBinding2 extends ViewDataBinding {

    public ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProfileState(SplashViewModel profileState);
}
