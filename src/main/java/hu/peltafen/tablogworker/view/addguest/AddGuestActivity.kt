/*
 * Collects a guest in a form backed by AbsenceFormViewModel and returns it to the caller as an
 * activity result. onCreate applies the company color to the bars, binds the form and seeds the
 * view model's absences list from the caller's "guests" string list. The view model reports back
 * through onAction: SAVE finishes with RESULT_OK and the guest under "guest", BACK and the system
 * back button finish with RESULT_CANCELED, and ERROR, also reached from the base class's onError,
 * shows a dialog and hides the progress overlay.
 */
package hu.peltafen.tablogworker.view.addguest

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.base.SocketEventActivity
import app.db.DbHandler
import app.databinding.GuestFormBaseBinding
import absence.viewmodel.AbsenceFormViewModel
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.InviteGuest
import hu.peltafen.tablogworker.model.error.Error

class AddGuestActivity : SocketEventActivity(),
    AbsenceFormViewModel.LeaveFormCallback {
    lateinit var binding: GuestFormBaseBinding
    /**
     * The view model takes this activity as its LeaveFormCallback, so its actions arrive in
     * onAction.
     */
    val presenter: AbsenceFormViewModel by lazy { AbsenceFormViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_guest)
        binding.viewModel = presenter

        val tintColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        
        // Toolbar background is the company color with a low alpha
        val primaData = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        binding.toolbar.setBackgroundColor(Color.argb(10, (primaData shr 16) and 0xff, (primaData shr 8) and 0xff, (primaData) and 0xff))
        binding.toolbarBackground.setColorFilter(tintColor)
        binding.backButton.setColorFilter(tintColor)

        // Clearing first means the list holds exactly the caller's guests, or nothing when the
        // extra is absent.
        presenter.absences.clear()
        if (intent.hasExtra("guests")) {
            presenter.absences.addAll(intent.getStringArrayListExtra("guests")!!)
        }
    }

    override fun onAction(action: Any?, bundle: Any?) {
        when (action) {
            AbsenceFormViewModel.AbsenceFormAction.ERROR -> {
                // Errors with code 20 show no dialog, but every ERROR hides the progress overlay.
                if (bundle is Error && bundle.code != 20L) showErrorDialog(bundle.message)
                hideProgressOverlay()
            }

            AbsenceFormViewModel.AbsenceFormAction.SAVE -> {
                // The cast throws if SAVE arrives with anything other than an InviteGuest.
                val guest = bundle as InviteGuest

                val intent = Intent()
                intent.putExtra("guest", guest)

                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            AbsenceFormViewModel.AbsenceFormAction.BACK -> {
                onBackPressed()
            }
        }
    }

    /**
     * Sets RESULT_CANCELED explicitly before finishing; the form's BACK action comes here too.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onError(error: Error) {
        onAction(AbsenceFormViewModel.AbsenceFormAction.ERROR, error)
    }

    /**
     * Repaints with the same DbHandler color as onCreate, so colors changed in the database after
     * startup show up.
     */
    override fun onDataReady() {
        val tintColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])

        val primaData = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        window.statusBarColor = tintColor
        binding.toolbar.setBackgroundColor(Color.argb(10, (primaData shr 16) and 0xff, (primaData shr 8) and 0xff, (primaData) and 0xff))
        binding.toolbarBackground.setColorFilter(tintColor)
    }
}
