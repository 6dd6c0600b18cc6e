/*
 * Shows a forgotten-password form backed by an EmailViewModel and reacts to that view model's
 * callbacks. onCreate binds the layout with the view model as formState, hands the password
 * field's editor actions to a listener holding this activity, and sets the form-visible starting
 * state. The view model reports back through onAction: on ERROR the form comes back and an error
 * dialog replaces the progress overlay, and on DONE the activity closes.
 */
package hu.peltafen.tablogworker.view.forgottenpass

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.base.ProgressOverlayActivity
import app.databinding.ForgottenPassBinding
import app.forgottenpass.ui.EmailViewModel
import app.forgottenpass.ui.ForgottenPassEditorActionListener
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.error.Error

class ForgottenPassActivity : ProgressOverlayActivity(), EmailViewModel.Callback {

    lateinit var binding : ForgottenPassBinding
    /**
     * Created on first use, inside onCreate, with this activity as its callback.
     */
    val viewModel : EmailViewModel by lazy { EmailViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Makes the status bar translucent so the layout draws behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgotten_pass)
        binding.run {
            formState = viewModel
            passwordInput.setOnEditorActionListener(ForgottenPassEditorActionListener(this@ForgottenPassActivity))
        }

        viewModel.run {
            // Starts with the form showing, and the progress and the done panel hidden.
            formVisibility.set(View.VISIBLE)
            progressVisibility.set(View.GONE)
            doneVisibility.set(View.GONE)
        }
    }

    override fun onAction(action: Any?, data: Any?) {

        if (action == EmailViewModel.State.ERROR) {

            viewModel.run {
                formVisibility.set(View.VISIBLE)
                progressVisibility.set(View.GONE)
                doneVisibility.set(View.GONE)
            }

            // data is cast to Error without a check, so an ERROR callback must carry an Error.
            showErrorDialog((data as Error).message)
            hideProgressOverlay()


        } else if (action == EmailViewModel.State.REQUEST_START) {

        } else if (action == EmailViewModel.State.REQUEST_SUCCESS) {

        } else if (action == EmailViewModel.State.DONE) {
            finish()
        }
    }

}
