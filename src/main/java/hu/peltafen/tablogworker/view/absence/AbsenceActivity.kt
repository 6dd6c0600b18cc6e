/*
 * Shows the absence screen: it tints the bars with the company color, binds the layout to an
 * AbsenceViewModel, wires the back button, date labels and absence switch to listener classes that
 * each receive this activity, and starts loading on a background coroutine. Results come back
 * through onAction, which hides the progress overlay, unchecks or sets the switch, or shows a
 * toast. Errors from the base class take the same path as an ERROR action. onDataReady later
 * repaints the colors and closes the screen when no user is stored.
 */
package hu.peltafen.tablogworker.view.absence

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.SocketEventActivity
import app.emergency.tasks.events.ActionListener
import app.db.DbHandler
import app.pelsaza.CompanyColors
import app.databinding.AbsenceBinding
import absence.ui.AbsenceBackClickListener
import absence.ui.AbsenceEndDateClickListener
import absence.ui.AbsenceResultType
import absence.ui.AbsenceSaveClickListener
import absence.ui.AbsenceStartDateClickListener
import absence.ui.AbsenceToggleCheckedListener
import absence.ui.AbsenceViewModel
import absence.ui.loadAbsence
import androidx.lifecycle.viewModelScope
import hu.peltafen.tablogworker.model.data.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.util.TimeUtils

/**
 * onCreate must run before onAction or updateDateLabels, since both use the lateinit binding.
 */
class AbsenceActivity : SocketEventActivity(), ActionListener {
    @Suppress("unused")
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * ViewModelProvider returns the same AbsenceViewModel across configuration changes, so the
     * calendars and texts survive a rotation; the lazy delegate waits until onCreate first uses
     * it.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(AbsenceViewModel::class.java)
    }

    lateinit var binding: AbsenceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])

        binding = DataBindingUtil.setContentView(this, R.layout.activity_absence)
        binding.absenceState = viewModel

        val tintColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])

        // Toolbar background is the company color with a low alpha
        val primaData = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        // For a company color of #3366CC the shifts give red 0x33, green 0x66 and blue 0xCC, and
        // an alpha of 10 out of 255 makes it about 4% opaque.
        binding.toolbar.setBackgroundColor(Color.argb(10, (primaData shr 16) and 0xff, (primaData shr 8) and 0xff, (primaData) and 0xff))
        binding.toolbarBg.setColorFilter(tintColor)

        binding.backAction.setOnClickListener(
            AbsenceBackClickListener(
                this
                )
        )
        // The switch gets both a checked-change listener tinted with tintColor and, below, an
        // AbsenceSaveClickListener for clicks.
        binding.absenceSwitch.setOnCheckedChangeListener(
            AbsenceToggleCheckedListener(
                this,
                tintColor
            )
        )

        binding.endLabel.setOnClickListener(
            AbsenceEndDateClickListener(
                this
            )
        )

        binding.startLabel.setOnClickListener(
            AbsenceStartDateClickListener(
                this
            )
        )
        binding.absenceSwitch.setOnClickListener(
            AbsenceSaveClickListener(
                this
            )
        )

        // Fills the labels from the view model's calendars before loading starts, so they show the
        // calendars' current values while the load runs.
        updateDateLabels()

        // The coroutine runs on the IO dispatcher and is cancelled when the view model is cleared,
        // not when this activity is recreated.
        viewModel.viewModelScope.launch(Dispatchers.IO) { loadAbsence(viewModel, this@AbsenceActivity) }

    }

    fun updateDateLabels() {
        viewModel.startText.set(TimeUtils.INSTANCE.toDottedDate(viewModel.startCalendar.timeInMillis))
        viewModel.endText.set(TimeUtils.INSTANCE.toDottedDate(viewModel.endCalendar.timeInMillis))
    }

    override fun onError(error: Error) {
        onAction(AbsenceResultType.ERROR, error)
    }

    /**
     * Actions not listed here are ignored, and the bundle's meaning depends on the action.
     */
    override fun onAction(action: Any?, bundle: Any?) {
        when (action) {
            AbsenceResultType.ABSENCE_SET_SUCCESS -> {
                hideProgressOverlay()
            }
            AbsenceResultType.ABSENCE_SET_FAILED -> {
                // Unchecking the switch here also fires the checked-change listener set in
                // onCreate.
                binding.absenceSwitch.isChecked = false
            }
            AbsenceResultType.ERROR -> {
                // Only an Error bundle shows a toast; any other bundle is dropped silently.
                if (bundle is Error) Toast.makeText(
                    this,
                    bundle.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
            AbsenceResultType.ABSENCE_UPDATE -> {
                // Anything that is not a Boolean unchecks the switch
                val result = runCatching { (bundle as? Boolean) }

                // For example, true checks the switch, while null, false or a String such as "yes"
                // leaves it unchecked.
                binding.absenceSwitch.isChecked = if (result.isSuccess) {
                    result.getOrThrow() ?: false
                } else {
                    false
                }
            }
        }
    }

    override fun onDataReady() {
        // These CompanyColors values replace the DbHandler colors applied in onCreate. If isValid
        // throws, runCatching skips onSuccess and the screen stays open.
        val primaryColor = CompanyColors.getPrimaryColor()
        val backgroundColor = CompanyColors.getTintColor()
        // Unlike onCreate, the toolbar gets the tint color directly instead of a low-alpha copy of
        // the primary color.
        window.statusBarColor = primaryColor
        binding.toolbar.setBackgroundColor(backgroundColor)
        binding.toolbarBg.setColorFilter(primaryColor)

        // The screen is closed when the check returns false: no stored user any more
        runCatching { DbHandler.getInstance().getUser() is User }.onSuccess { valid ->
            if (!valid) finish()
        }
    }
}
