/*
 * Splash view model that keeps the store owner and callback it was built with; both must be
 * non-null at construction or the checks throw. SplashState enumerates six states from LOGIN to
 * ERROR. SplashCallback is the ActionListener type the callback must implement.
 */
package app.splash;

import androidx.lifecycle.ViewModelStoreOwner;

import app.base.BaseViewModel;
import app.emergency.tasks.events.ActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class SplashViewModel extends BaseViewModel {
    public final SplashCallback callback;
    public final ViewModelStoreOwner storeOwner;

    public interface SplashCallback extends ActionListener {
    }

    public enum SplashState {
        LOGIN,
        SETUP,
        MAIN,
        INACTIVATED_USER,
        EMERGENCY,
        ERROR
    }

    public SplashViewModel(ViewModelStoreOwner viewModelStoreOwner, SplashCallback splashCallback) {
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "mViewModelStoreOwner");
        Intrinsics.checkNotNullParameter(splashCallback, "callback");
        this.storeOwner = viewModelStoreOwner;
        this.callback = splashCallback;
    }
}
