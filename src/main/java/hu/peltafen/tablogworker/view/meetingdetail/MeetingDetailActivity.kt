/*
 * Shows one meeting or calendar entry with its guest and colleague lists, and opens parking
 * reservation dialogs for single guests. Data comes in through handleIntent, from the launching
 * intent, from an edit result or from onDataReady, and is turned into MeetingAction values. Those
 * actions are applied in onAction, the callback the view model is built with, which writes the
 * view model's observable fields, the two adapters and the binding. Company colours are read from
 * DbHandler each time they are applied. A meetings broadcast receiver and the socket colleagues
 * listener are attached in onResume and detached in onPause, so their updates only arrive while
 * the screen is in the foreground.
 */
package hu.peltafen.tablogworker.view.meetingdetail

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.base.SocketEventActivity
import app.db.DbHandler
import app.socket.SocketHelper
import app.databinding.AvailableSlotsBinding
import app.databinding.ParkingSlotDeleteBaseBinding
import app.databinding.MeetingDetailBinding
import app.dialogs.CancelDialogListener
import app.dialogs.CloseCallbackClickListener
import app.dialogs.DeleteReservationClickListener
import app.dialogs.DismissCallbackClickListener
import app.dialogs.FreeSlotsObserver
import app.dialogs.GuestDateClickListener
import app.meetingdetail.BackClickListener
import app.meetingdetail.DescriptionToggleClickListener
import app.meetingdetail.EditMeetingClickListener
import app.meetingdetail.MeetingDetailViewModel
import app.meetingdetail.MeetingDetailViewModel.MeetingAction
import app.meetingdetail.MeetingParticipantAdapter
import app.meetingdetail.MeetingStateUpdater
import app.meetingdetail.NoOpClickListener
import app.meetingdetail.ReservationLoadRunnable
import app.meetingdetail.ReservationRefreshClickListener
import app.parking.viewmodel.NotificationsEmptyViewModel

import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.Guest
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.MeetingCalendar
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.view.invite.InviteActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.absoluteValue

/**
 * Implements MeetingDetailCallback so that the view model can report back through onAction and
 * onError.
 */
class MeetingDetailActivity : SocketEventActivity(), MeetingDetailViewModel.MeetingDetailCallback {
    companion object {
        const val NO_FLAGS = 0
    }


    //region Members
    lateinit var binding: MeetingDetailBinding

    /**
     * Built directly rather than through ViewModelProvider, so each activity instance gets a fresh
     * view model with itself as the callback. It is created on first access, which is setViewModel
     * in onCreate.
     */
    val viewModel: MeetingDetailViewModel by lazy { MeetingDetailViewModel(this) }

    /**
     * Guests and colleagues use two separate adapter instances, so setting one list never touches
     * the other.
     */
    val guestsAdapter: MeetingParticipantAdapter by lazy {
        MeetingParticipantAdapter(this, this)
    }

    val colleaguesAdapter: MeetingParticipantAdapter by lazy {
        MeetingParticipantAdapter(this, this)
    }

    private val eventReceiver: BroadcastReceiver = EventReceiver()
    //endregion

    //region Listener
    /**
     * Local [BroadcastReceiver] which reloads the screen when meetings are updated.
     */
    private inner class EventReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the meetings-update action is handled. A null intent or any other action falls
            // through and is ignored.
            when (intent?.action) {
                "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS" -> {
                    // The reload is posted as a runnable so that it runs on the UI thread.
                    // runOnUiThread runs it at once if the caller is already on that thread.
                    runOnUiThread(ReservationLoadRunnable(this@MeetingDetailActivity))
                }
            }
        }
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawing the system bar backgrounds and clearing translucent status are both needed for
        // the statusBarColor assignment below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meeting_detail)
        binding.run {
            // The view model is bound before anything else, so layout expressions have their
            // observable fields before the first data arrives.
            setViewModel(this@MeetingDetailActivity.viewModel)
            leftIcon.setOnClickListener(BackClickListener(this@MeetingDetailActivity))
            labelThree.setOnClickListener(ReservationRefreshClickListener(this@MeetingDetailActivity))
            labelTwo.setOnClickListener(DescriptionToggleClickListener(this@MeetingDetailActivity))
            labelSix.setOnClickListener(NoOpClickListener.instance)
            topIcon.setOnClickListener(EditMeetingClickListener(this@MeetingDetailActivity))


            // Set Company colors
            val mainColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
            val alphaColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
            // Keeps the RGB channels of the main colour and replaces the alpha with 10 out of 255,
            // giving a faint tint for the header. For example, #FF3366 yields argb(10, 255, 51,
            // 102).
            val alphaColorWithTransparency = Color.argb(10, alphaColor shr 16 and 0xFF, alphaColor shr 8 and 0xFF, alphaColor and 0xFF)
            headerContainer.setBackgroundColor(alphaColorWithTransparency)
            colorIcon.setColorFilter(mainColor)
            secondaryText.setTextColor(mainColor)
            bottomIcon.setColorFilter(mainColor)
            rightIcon.setColorFilter(mainColor)
            labelFour.setTextColor(mainColor)
            labelOne.setTextColor(mainColor)
            primaryText.setTextColor(mainColor)
            labelThree.setTextColor(mainColor)


            // Both lists scroll vertically and are not reversed.
            secondaryList.layoutManager = LinearLayoutManager(this@MeetingDetailActivity, 1, false)
            primaryList.layoutManager = LinearLayoutManager(this@MeetingDetailActivity, LinearLayoutManager.VERTICAL, false)
            secondaryList.adapter = guestsAdapter
            primaryList.adapter = colleaguesAdapter
        }
        // Runs last because LOAD_MEETING fills the adapters and binding views that were just set
        // up.
        handleIntent(intent)
    }



    /**
     * Reads the colours from DbHandler again and repaints the same views as onCreate. It then
     * reloads the screen from the activity's current intent, not from an edit result.
     */
    override fun onDataReady() {

        // Set company colors
        val mainColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val alphaColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val alphaColorWithTransparency = Color.argb(10, alphaColor shr 16 and 0xFF, alphaColor shr 8 and 0xFF, alphaColor and 0xFF)

        window.statusBarColor = mainColor

        binding.headerContainer.setBackgroundColor(alphaColorWithTransparency)
        binding.colorIcon.setColorFilter(mainColor)
        binding.bottomIcon.setColorFilter(mainColor)
        binding.rightIcon.setColorFilter(mainColor)
        binding.labelFour.setTextColor(mainColor)
        binding.labelOne.setTextColor(mainColor)
        binding.secondaryText.setTextColor(mainColor)
        binding.primaryText.setTextColor(mainColor)
        binding.labelThree.setTextColor(mainColor)


        handleIntent(intent)
    }

    override fun onStart() {

        super.onStart()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Matches the request code passed when EDIT_MEETING starts InviteActivity. Results with
        // any other code, or that are not RESULT_OK, only reach the superclass.
        if (requestCode == 43123) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        // A delete marker takes precedence over an edited meeting. When both
                        // extras are present the screen closes.
                        if (data.hasExtra("delete")) {
                            finish()
                        } else if (data.hasExtra("meeting")) {
                            // The edited meeting goes through the same handleIntent path as the
                            // launching intent, so it is loaded exactly like the original.
                            handleIntent(data)
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        // Undoes what onResume attaches. Keeping the two methods paired stops the receiver from
        // being registered twice or left registered after the activity leaves the foreground.
        SocketHelper.INSTANCE.removeColleaguesListener()
        broadcastManager.unregisterReceiver(eventReceiver)
    }

    override fun onResume() {
        super.onResume()
        SocketHelper.INSTANCE.setColleaguesListener(this)
        broadcastManager.registerReceiver(eventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS"))
    }

     override fun onAction(action: Any?, data: Any?) {
        when {
            // Enum actions are compared by identity. The string action further down needs ==
            // because it is compared by content.
            action === MeetingAction.BACK -> {
                // Goes through the dispatcher so that any registered back callbacks run before the
                // default finish.
                onBackPressedDispatcher.onBackPressed()
            }
            action === MeetingAction.LOAD_MEETING -> {
                viewModel.run {
                    // The cast throws if data is not a Meeting. handleIntent only sends Meeting
                    // objects with this action.
                    meeting = data as Meeting
                    loadingVisibility.set(View.GONE)
                    contentVisibility.set(View.GONE)
                    emptyVisibility.set(View.VISIBLE)

                    val hostId = meeting.hostId
                    val databaseInstance = DbHandler.getInstance()
                    val userInstance = databaseInstance.getUser() as? User

                    when {
                        // The description area shows only to the host, and only when the start
                        // time is more than one day away in either direction. For example, 36
                        // hours ahead is 129,600,000 ms, which exceeds 86,400,000, so it is shown.
                        // 12 hours ahead hides it. Two days in the past also shows it, because of
                        // absoluteValue.
                        hostId == userInstance?.id && meeting.date.minus(System.currentTimeMillis()).absoluteValue > TimeUnit.DAYS.toMillis(1) -> descriptionVisibility.set(View.VISIBLE)
                        else -> descriptionVisibility.set(View.GONE)
                    }
                    // titleText receives the start-end time range, dateText the title,
                    // locationText the message, and hostText the address name, or an empty string
                    // when there is no address.
                    titleText.set("${TimeUtils.INSTANCE.toTime(meeting.date)} - ${TimeUtils.INSTANCE.toTime(meeting.end)}")
                    dateText.set(meeting.title)
                    locationText.set(meeting.message)
                    hostText.set(meeting.address?.name ?: "")

                    // No guests hides the attendees section. No colleagues, below, hides the
                    // section driven by actionsVisibility.
                    when (meeting.guests.isNullOrEmpty()) {
                        true -> attendeesVisibility.set(View.GONE)
                        else -> attendeesVisibility.set(View.VISIBLE)
                    }

                    when (meeting.colleagues.isNullOrEmpty()) {
                        true -> actionsVisibility.set(View.GONE)
                        else -> actionsVisibility.set(View.VISIBLE)
                    }


                    // Each list is copied into a new ArrayList<Any> that the adapter receives. Its
                    // size feeds the header count, so three guests give the guests label followed
                    // by " (3)".
                    val guestList = arrayListOf<Any>().run {
                        addAll(meeting.guests)
                        this
                    }

                    guestsAdapter.setItems(guestList)
                    binding.secondaryText.setText(resources.getString(R.string.participants_guests_label) + " (${guestList.size})")

                    val colleagueList = arrayListOf<Any>().run {
                        addAll(meeting.colleagues)
                        this
                    }

                    colleaguesAdapter.setItems(colleagueList)
                    binding.primaryText.setText(resources.getString(R.string.participants_colleagues_label) + " (${colleagueList.size})")

                    // Resets loadState and then re-applies the description state. With loadState
                    // at 0, both branches of TOGGLE_DESCRIPTION leave errorVisibility GONE after a
                    // load.
                    loadState = 0
                    onAction(MeetingAction.TOGGLE_DESCRIPTION)
                }
            }
            // Calendar entries never show the description area. They fill only the guest list from
            // attendees; colleaguesAdapter and actionsVisibility keep whatever they held before.
            action === MeetingAction.LOAD_MEETING_CALENDAR -> {
                viewModel.run {
                    val meetingCalendar = data as MeetingCalendar
                    loadingVisibility.set(View.GONE)
                    contentVisibility.set(View.GONE)
                    emptyVisibility.set(View.VISIBLE)

                    descriptionVisibility.set(View.GONE)

                    titleText.set("${TimeUtils.INSTANCE.toTime(meetingCalendar.date)} - ${TimeUtils.INSTANCE.toTime(meetingCalendar.end)}")
                    dateText.set(meetingCalendar.title)
                    locationText.set(meetingCalendar.message)
                    // Here address is used directly as the host text, while a Meeting uses
                    // address.name.
                    hostText.set(meetingCalendar.address ?: "")

                    when (meetingCalendar.attendees.isNullOrEmpty()) {
                        true -> attendeesVisibility.set(View.GONE)
                        else -> attendeesVisibility.set(View.VISIBLE)
                    }

                    val guestList = arrayListOf<Any>().run {
                        addAll(meetingCalendar.attendees)
                        this
                    }

                    guestsAdapter.setItems(guestList)
                    binding.secondaryText.setText(resources.getString(R.string.participants_guests_label) + " (${guestList.size})")

                    loadState = 0
                    onAction(MeetingAction.TOGGLE_DESCRIPTION)

                }
            }
            action === MeetingAction.ERROR -> {
                // Only Error data with a code other than 20 shows a dialog. Any other data shows
                // nothing, but the progress overlay is still hidden.
                when (data) {
                    is Error -> if (data.code != 20L) showErrorDialog(data.message)
                }
                hideProgressOverlay()
            }
            action === MeetingAction.TOGGLE_DESCRIPTION -> {
                viewModel.run {
                    when (descriptionExpanded) {
                        true -> {
                            errorVisibility.set(View.GONE)
                            // Expanded: the line limit is removed and ellipsizing is turned off,
                            // so the whole description shows.
                            binding.labelTwo.maxLines = Integer.MAX_VALUE
                            binding.labelTwo.ellipsize = null
                        }
                        else -> {
                            // Collapsed: the description is cut to five lines ending in an
                            // ellipsis, and errorVisibility appears only once loadState has gone
                            // above 5.
                            if (loadState > 5) {
                                errorVisibility.set(View.VISIBLE)
                            } else {
                                errorVisibility.set(View.GONE)
                            }
                            binding.labelTwo.maxLines = 5
                            binding.labelTwo.ellipsize = TextUtils.TruncateAt.END
                        }
                    }
                }
            }
            // The colleagues-update event arrives as a plain string action. MeetingStateUpdater
            // applies its data on the UI thread.
            action == "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES" -> {
                runOnUiThread(MeetingStateUpdater(data, this))

            }
            action === MeetingAction.EDIT_MEETING -> {
                val intent = Intent(this@MeetingDetailActivity, InviteActivity::class.java)
                // Sends the meeting last stored by LOAD_MEETING. InviteActivity's answer comes
                // back through onActivityResult under the same request code.
                intent.putExtra("meeting", viewModel.meeting)
                startActivityForResult(intent, 43123)

            }
            action === MeetingAction.GUEST_PARKING ->  {

                // Only continue when the data really is a guest
                runCatching { data as Guest }.onSuccess { guest ->
                    if (!guest.reservations.isNullOrEmpty()) {
                        // This no-op handler is the callback shared by the delete, dismiss and
                        // cancel listeners below.
                        val deleteListener = NoOpActionHandlerB()

                        // Scoped to the activity, so repeated taps get the same
                        // NotificationsEmptyViewModel instance.
                        val meetingDetailViewModel = ViewModelProvider(this)
                            .get(NotificationsEmptyViewModel::class.java)

                        // This local binding shadows the activity's binding, so inside this branch
                        // binding means the dialog layout.
                        val binding = ParkingSlotDeleteBaseBinding.inflate(LayoutInflater.from(this))
                        val dialog = Dialog(this, R.style.Theme_TablogWorker)
                        dialog.setContentView(binding.root)

                        // A transparent window background lets the layout's own shape show instead
                        // of the theme's dialog background.
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        // Set company colors
                        val mainColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
                        val alphaColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
                        val alphaColorWithTransparency = Color.argb(
                            10,
                            alphaColor shr 16 and 0xFF,
                            alphaColor shr 8 and 0xFF,
                            alphaColor and 0xFF
                        )


                        binding.deleteProgress.progressTintList = ColorStateList.valueOf(mainColor)
                        binding.deleteProgress.secondaryProgressTintList =
                            ColorStateList.valueOf(mainColor)
                        binding.deleteProgress.indeterminateTintList = ColorStateList.valueOf(mainColor)
                        // The progress bar is tinted with the company colour and starts hidden.
                        binding.deleteProgress.visibility = View.GONE

                        val reservations = guest.reservations
                        if (!reservations.isNullOrEmpty()) {

                            binding.placeLabel.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorText8
                                )
                            )
                            // Only the first reservation's parking place is shown, even when the
                            // guest has several.
                            binding.placeLabel.setText(reservations.first().parkingPlace.toString())
                        }

                        // The delete listener receives the whole reservation list together with
                        // the dialog, its binding and the shared view model.
                        binding.deleteLabel.setOnClickListener(
                            DeleteReservationClickListener(
                                reservations,
                                binding,
                                meetingDetailViewModel,
                                this,
                                guest,
                                dialog,
                                deleteListener
                            )
                        )
                        binding.cancelLabel.setOnClickListener(DismissCallbackClickListener(dialog, deleteListener))
                        // Both the cancel label and a tap on the root layout are wired to the same
                        // dialog and callback, through two different listener classes.
                        binding.rootLayout.setOnClickListener(CancelDialogListener(dialog, deleteListener))

                        dialog.show()

                    } else {
                        // The date and company id come from the loaded meeting, not from the
                        // guest.
                        val storedMeetingDate = viewModel.meeting.date
                        val companyId = viewModel.meeting.companyId
                        val createListener = NoOpActionHandlerA()

                        val meetingDetailViewModel = ViewModelProvider(this)
                            .get(NotificationsEmptyViewModel::class.java)

                        // Inflated with a null parent and without attaching, because the dialog
                        // becomes the parent through setContentView.
                        val binding = DataBindingUtil.inflate<AvailableSlotsBinding>(LayoutInflater.from(this), R.layout.dialog_create_parking_reservation, null, false)
                        val dialog = Dialog(this, R.style.Theme_TablogWorker)
                        dialog.setContentView(binding.root)

                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        // Set company colors
                        val mainColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
                        val alphaColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
                        val alphaColorWithTransparency = Color.argb(10, alphaColor shr 16 and 0xFF, alphaColor shr 8 and 0xFF, alphaColor and 0xFF)

                        // A "yyyy.MM.dd" string with Latin digits. The same string feeds the
                        // slot query, the label and the click listener, so they always agree.
                        val formatter = SimpleDateFormat("yyyy.MM.dd", Locale.US)

                        val meetingDateString = formatter.format(Date(storedMeetingDate))

                        binding.noSlotsLabel.setVisibility(View.GONE)
                        binding.noSlotsIcon.setVisibility(View.GONE)
                        // The free count is INVISIBLE rather than GONE, so it keeps its layout
                        // space, while the count spinner is shown during the query.
                        binding.freeCountText.setVisibility(View.INVISIBLE)
                        binding.countProgress.setVisibility(View.GONE)
                        binding.reserveProgress.setProgressTintList(ColorStateList.valueOf(mainColor));
                        binding.reserveProgress.setSecondaryProgressTintList(ColorStateList.valueOf(mainColor));
                        binding.reserveProgress.setIndeterminateTintList(ColorStateList.valueOf(mainColor));
                        binding.reserveProgress.visibility = View.GONE
                        binding.countProgress.progressTintList = ColorStateList.valueOf(mainColor)
                        binding.countProgress.secondaryProgressTintList = ColorStateList.valueOf(mainColor)
                        binding.countProgress.indeterminateTintList = ColorStateList.valueOf(mainColor)
                        binding.countProgress.visibility = View.VISIBLE
                        // The SRC_IN filter paints the reserve button's background grey.
                        binding.reserveButton.background.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, R.color.grey), PorterDuff.Mode.SRC_IN)
                        binding.statusLabel.text = meetingDateString

                        // The result is observed with the activity as lifecycle owner.
                        // FreeSlotsObserver receives the dialog binding and the main colour to
                        // render it.
                        meetingDetailViewModel.getFreeSlots(meetingDateString, companyId)
                            .observe(this, FreeSlotsObserver(binding, this, mainColor))

                        // The listener gets the same date string that was used for the query and
                        // the label, plus the guest and the dialog to act on.
                        binding.reserveButton.setOnClickListener(
                            GuestDateClickListener(
                                binding,
                                meetingDetailViewModel,
                                meetingDateString,
                                guest,
                                this,
                                dialog,
                                createListener
                            )
                        )


                        // Tapping the status container hands the dialog and the no-op callback to
                        // CloseCallbackClickListener.
                        binding.statusContainer.setOnClickListener(CloseCallbackClickListener(dialog, createListener))

                        dialog.show()
                    }
                }
            }
            else -> {

            }
        }
    }
    /**
     * Errors passed here are ignored. Error display on this screen goes through the ERROR action
     * in onAction.
     */
    override fun onError(error: Error) {

    }

    //region Internal
    /**
     * Handles potential incoming data from [Intent] extras bundle
     */
    fun handleIntent(intent: Intent) {
        try {
            // Extras are checked in a fixed order: meeting, then meeting_calendar, then inviteId.
            // An intent carrying several of them is handled by the first match, and one with none
            // of them closes the screen.
            when {
                intent.hasExtra("meeting") -> {
                    // A present key whose value is null or unreadable yields null, which closes
                    // the screen instead of showing empty content.
                    val meeting = intent.getParcelableExtra<Meeting>("meeting")
                    when (meeting != null) {
                        true -> onAction(MeetingAction.LOAD_MEETING, meeting)
                        else -> finish()
                    }
                }
                intent.hasExtra("meeting_calendar") -> {
                    val meetingCalendar = intent.getParcelableExtra<MeetingCalendar>("meeting_calendar")
                    when (meetingCalendar != null) {
                        true -> onAction(MeetingAction.LOAD_MEETING_CALENDAR, meetingCalendar)
                        else -> finish()
                    }
                }
                // A push delivers the id as a String; a long extra is read as it is.
                intent.hasExtra("inviteId") -> viewModel.loadMeeting(intent.getStringExtra("inviteId")?.toLongOrNull() ?: intent.getLongExtra("inviteId", 0L))
                else -> finish()
            }
        } catch (e: Exception) {
            // Any exception while reading or dispatching, such as a failed parcel read or a failed
            // cast, is logged and the screen closes.
            log("", "Failed to retrieve meetings data from intent.")
            log("", e)
            finish()
        }
    }
    //endregion

}
