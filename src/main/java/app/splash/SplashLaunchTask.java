package app.splash;

import androidx.fragment.R$id;

import g.c.f.q.a.g_2;

import hu.peltafen.tablogworker.view.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import l.a.k0;

/**
 * The view model is read from the activity's delegate when the task runs, not when it is built.
 */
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
        g_2.k0(R$id.f(splashViewModel), k0.a, null, new SplashLaunchBlock(splashViewModel, null), 2, null);
    }
}
