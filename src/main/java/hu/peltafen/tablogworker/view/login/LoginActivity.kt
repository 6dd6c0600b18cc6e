/*
 * Runs the login screen by binding a LoginViewModel and then acting on the LoginEvent values that
 * the view model sends to onAction. Text watchers on both fields and an editor-action listener on
 * the password field hold this activity. The events drive the UI: they show errors, open the
 * forgotten-password screen, toggle password masking, mark a field red and add the progress
 * overlay. On success the app moves to the next screen. The forgotten-password screen is started
 * on top of this one, but after a successful login this activity finishes so it leaves the back
 * stack.
 */
package hu.peltafen.tablogworker.view.login

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.base.ProgressOverlayActivity
import app.db.DbHandler
import app.databinding.LoginBinding
import app.login.EmailFieldWatcher
import app.login.LoginEditorActionListener
import app.login.LoginViewModel
import app.login.PasswordFieldWatcher
import com.google.firebase.messaging.FirebaseMessaging
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassActivity
import hu.peltafen.tablogworker.view.main.MainActivity
import hu.peltafen.tablogworker.view.profilesetup.ProfileSetupActivity

class LoginActivity : ProgressOverlayActivity(), LoginViewModel.LoginCallback {
    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var binding : LoginBinding
    /**
     * Built lazily from app.value and this activity as the LoginCallback, so first access happens
     * in onCreate after super.onCreate.
     */
    val viewModel : LoginViewModel by lazy { LoginViewModel(app.value, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.setViewModel(viewModel)

        binding.run {
            versionLabel.text = "1.4.5.1341"
            loginPassInput.setOnEditorActionListener(LoginEditorActionListener(this@LoginActivity))
            loginEmailInput.addTextChangedListener(EmailFieldWatcher(this@LoginActivity))
            loginPassInput.addTextChangedListener(PasswordFieldWatcher(this@LoginActivity))
        }
    }

    override fun onAction(action: Any?, data: Any?) {

        if (action == LoginViewModel.LoginEvent.ERROR) {
            // data is cast to Error without a check, so an ERROR event must carry an Error.
            showErrorDialog((data as Error).message)
            hideProgressOverlay()

        } else if (action == LoginViewModel.LoginEvent.FORGOTTEN_PASS) {
            startActivity(Intent(this@LoginActivity, ForgottenPassActivity::class.java))

        } else if (action == LoginViewModel.LoginEvent.TOGGLE_PASS) {

            // The new type is picked from the current one: masked text (text class plus password
            // variation) becomes plain text with the visibility-off icon, and any other type
            // becomes masked with the visibility icon.
            binding.loginPassInput.inputType =
                    if (binding.loginPassInput.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        binding.loginButton.setImageResource(R.drawable.ic_visibility_off_24px)
                        InputType.TYPE_CLASS_TEXT
                    } else {
                        binding.loginButton.setImageResource(R.drawable.ic_visibility_24px)
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }

            // Colour and font are set again after every toggle, whichever way it went.
            val passColor = ContextCompat.getColor(this, R.color.colorText2)
            binding.loginPassInput.setTextColor(passColor)

            binding.loginPassInput.typeface = ResourcesCompat.getFont(this, R.font.pluto_sans_regular)

            // Puts the cursor after the last character; eight characters give position 8, and null
            // text gives 0.
            binding.loginPassInput.setSelection(binding.loginPassInput.text?.length ?: 0)

        } else if (action == LoginViewModel.LoginEvent.DYE_EMAIL) {

            // Marks the email field as invalid with a red stroke background and the colorText6
            // colour on its icon, text and hint.
            val ssllColor = ContextCompat.getColor(this, R.color.colorText6)
            binding.emailContainer.setBackgroundResource(R.drawable.app_reg_stroke_red)
            binding.emailIcon.setColorFilter(ssllColor)
            binding.loginEmailInput.setTextColor(ssllColor)
            binding.loginEmailInput.setHintTextColor(ssllColor)

        } else if (action == LoginViewModel.LoginEvent.DYE_PASS) {

            // Same red marking as for email, applied to the password field.
            val passColor = ContextCompat.getColor(this, R.color.colorText6)
            binding.passContainer.setBackgroundResource(R.drawable.app_reg_stroke_red)
            binding.passIcon.setColorFilter(passColor)
            binding.loginPassInput.setTextColor(passColor)
            binding.loginPassInput.setHintTextColor(passColor)

        } else if (action == LoginViewModel.LoginEvent.LOGIN_START) {

            // The overlay is appended as the last child of the layout's root group so it draws
            // above the form. The findViewById check stops a repeated LOGIN_START from adding it
            // twice. If the root is not a ViewGroup the cast throws, the exception is swallowed
            // and no overlay appears.
            val content = findViewById<ViewGroup>(android.R.id.content)

            try {

                val parent = content.getChildAt(0) as ViewGroup
                if (parent.findViewById<View>(R.id.progress_overlay) == null) {
                    parent.addView(progressOverlay.value, parent.childCount)
                }

            } catch (ex : Exception) {

            }

        } else if (action == LoginViewModel.LoginEvent.LOGIN_SUCCESS) {

            hideProgressOverlay()

            startActivity(
                    if (data == true) {

                        // The topic is emergency_channel_ plus the stored company logo value, or 0
                        // when that is null, giving for example emergency_channel_0.
                        val companyTopic = "emergency_channel_${DbHandler.getInstance().getCompanyLogo() ?: 0}"
                        FirebaseMessaging.getInstance().subscribeToTopic(companyTopic)

                        Intent(this, MainActivity::class.java)
                    } else {
                        Intent(this, ProfileSetupActivity::class.java)
                    }
            )

            // Finishing drops the login screen, so back does not return to it after either
            // destination.
            finish()
        }
    }

}
