/*
 * When run, it takes the splash view model from the activity's lazy holder and launches
 * SplashLaunchBlock for it. Dispatchers.Default runs the block off the main thread, and
 * CoroutineStart.DEFAULT schedules it at once. Because the job lives in the view model's scope, it
 * is cancelled when the view model is cleared, not when this task returns.
 */
package app.splash;

import androidx.lifecycle.ViewModelKt;

import hu.peltafen.tablogworker.view.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SplashLaunchTask implements Runnable {
    public final SplashActivity activity;

    public SplashLaunchTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        int i2 = SplashActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        SplashViewModel splashViewModel = (SplashViewModel) splashActivity.viewModel.getValue();
        // Starts the splash coroutine in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(splashViewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SplashLaunchBlock(splashViewModel, null));
    }
}
