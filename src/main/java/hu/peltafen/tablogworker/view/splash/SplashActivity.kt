/*
 * Starts the app and routes it. onCreate binds the view model and queues SplashLaunchTask; the
 * outcome comes back to onAction as a SplashState. Each routing state opens its screen with the
 * launching intent's extras and closes the splash. The inactivated-user and error states show a
 * dialog instead, and the inactivated-user dialog logs out when answered.
 */
package hu.peltafen.tablogworker.view.splash

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.SocketEventActivity
import app.databinding.ActivitySplashBinding
import app.emergency.tasks.events.ActionListener
import app.splash.SplashLaunchTask
import app.splash.SplashViewModel
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.TabLogWorkerApp
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.view.emergency.EmergencyActivity
import hu.peltafen.tablogworker.view.login.LoginActivity
import hu.peltafen.tablogworker.view.main.MainActivity
import hu.peltafen.tablogworker.view.profilesetup.ProfileSetupActivity

/**
 * The launcher: checks the stored account (SplashLaunchTask) and routes to the screen its state
 * names. A push notification's extras are carried on to that screen.
 */
class SplashActivity : SocketEventActivity(), SplashViewModel.SplashCallback {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * The field holds the Lazy itself; reading value, as onCreate does, creates the view model the
     * first time.
     */
    @JvmField
    val viewModel: Lazy<SplashViewModel> = lazy { SplashViewModel(TabLogWorkerApp.getInstance(), this) }

    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.setProfileState(viewModel.value)
        // Posting queues the launch task rather than running it inline, so it starts after
        // onCreate has returned.
        handler.post(SplashLaunchTask(this))
    }

    override fun onAction(obj: Any?, obj2: Any?) {
        // Every state is handled on the UI thread, whichever thread reports it.
        runOnUiThread {
            when (obj) {
                SplashViewModel.SplashState.LOGIN -> navigate(LoginActivity::class.java)
                SplashViewModel.SplashState.SETUP -> navigate(ProfileSetupActivity::class.java)
                SplashViewModel.SplashState.MAIN -> navigate(MainActivity::class.java)
                SplashViewModel.SplashState.EMERGENCY -> navigate(EmergencyActivity::class.java)
                SplashViewModel.SplashState.INACTIVATED_USER -> showErrorDialog(getString(R.string.error_1103), LogoutListener())
                // A code-20 error is skipped. Any other error shows its message, and a missing or
                // non-Error value shows the generic error_99999 text.
                SplashViewModel.SplashState.ERROR -> if ((obj2 as? Error)?.code != 20L) showErrorDialog((obj2 as? Error)?.message ?: getString(R.string.error_99999))
                else -> if (obj2 is Error) showErrorDialog(obj2.message)
            }
        }
    }

    private fun navigate(screen: Class<*>) {
        // All extras of the launching intent, such as a notification's, are copied; with none, an
        // empty Bundle is added.
        startActivity(Intent(this, screen).putExtras(intent.extras ?: Bundle()))
        // Finishing takes the splash out of the back stack.
        finish()
    }

    private inner class LogoutListener : ActionListener {
        override fun onAction(obj: Any?, obj2: Any?) = logout()
    }

    override fun onDataReady() {}

    override fun onError(error: Error) {
        showErrorDialog(error.message)
    }
}
