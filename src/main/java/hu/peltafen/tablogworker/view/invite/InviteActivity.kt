/*
 * Runs the screen for creating a new meeting invite or editing one passed in the intent, and keeps
 * the device calendar in step with server results. onCreate wires the views to listeners and picks
 * a default quarter-hour slot. When a Meeting extra is present, the meeting's times, guests and
 * colleagues replace those defaults. The start and end calendars, guest and colleague lists,
 * meeting and site live in the view model, where the pickers, the child activities and the
 * duration text all share them. Events arrive in onAction keyed by InviteEvent, and after a send,
 * edit or delete succeeds a calendar insert, update or delete job may be launched.
 */
package hu.peltafen.tablogworker.view.invite

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.launch
import shared.util.coroutine.scope.ext.launchTask
import app.base.SocketEventActivity
import app.emergency.tasks.events.ActionListener
import app.calendar.CalendarHandler
import app.calendar.CalendarInsertJob
import app.calendar.deleteEventCoroutine
import app.calendar.UpdateEventCoroutine
import app.db.DbHandler
import app.errors.ErrorMapper
import app.pelsaza.SessionPrefs
import app.databinding.AbstractProfileBinding
import app.databinding.ActivityInviteBinding
import app.dialogs.CommonDialogFactory
import app.invite.AddColleagueListener
import app.invite.AddGuestListener
import app.invite.AddSiteListener
import app.invite.BackListener
import app.invite.DateSetListener
import app.invite.DeleteMeetingCoroutine
import app.invite.DeleteMeetingListener
import app.invite.DeleteResultAction
import app.invite.EndTimeSetListener
import app.invite.InviteViewModel
import app.invite.InviteViewModel.InviteCallback
import app.invite.InviteViewModel.InviteEvent
import app.invite.MeetingResultAction
import app.invite.RemoveColleagueListener
import app.invite.RemoveGuestListener
import app.invite.SendInviteListener
import app.invite.SetDateListener
import app.invite.SetTimeFromListener
import app.invite.SetTimeToListener
import app.invite.ShowDeleteErrorAction
import app.invite.ShowUpdateErrorAction
import app.invite.StartTimeSetListener
import app.invite.ToggleCheckedListener
import app.invite.UpdateConfirmListener
import app.invite.UpdateInviteListener
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.Colleague
import hu.peltafen.tablogworker.model.data.CompanySite
import hu.peltafen.tablogworker.model.data.InviteGuest
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.view.addguest.AddGuestActivity
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity
import hu.peltafen.tablogworker.view.sites.SitesActivity
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS

class InviteActivity : SocketEventActivity(), InviteCallback {

  /**
   * Set in onCreate before any view is touched; setUpColors reads it, so onDataReady relies on
   * onCreate having run first.
   */
  lateinit var binding: ActivityInviteBinding

  /**
   * Created on first use with this activity. onCreate assigns it to the binding as the layout's
   * model, so the fields set on it below feed the layout through data binding.
   */
  val viewModel: InviteViewModel by lazy { InviteViewModel(this) }

  /**
   * Repeats two steps from onCreate, both of which read stored company colours or session
   * preferences, when the base class reports its data ready.
   */
  override fun onDataReady() {
    setUpColors()
    updateCalendarPermissionState()
  }

  /**
   * Both colours come from the first company colour. The sub-container gets the same RGB at alpha
   * 10 out of 255, a faint tint, while the icons, label and checkbox get it fully opaque.
   * Color.parseColor throws IllegalArgumentException on a malformed colour string.
   */
  private fun setUpColors() {
    val color = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
    val subContainerColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
    val alpha = 10
    val rgb = Color.argb(alpha, Color.red(subContainerColor), Color.green(subContainerColor), Color.blue(subContainerColor))
    binding.subContainer.setBackgroundColor(rgb)
    binding.editInviteBg.setColorFilter(color)
    binding.sendInviteBg.setColorFilter(color)
    binding.profileImage.setColorFilter(color)
    binding.positionLabel.setTextColor(color)
    binding.selectCheckBox.buttonTintList = ColorStateList.valueOf(color)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.statusBarColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
    binding = DataBindingUtil.setContentView(this, R.layout.activity_invite)
    binding.model = viewModel
    binding.closeButton.setOnClickListener(BackListener(this))
    binding.dropdownContainer.setOnClickListener(SetDateListener(this))
    binding.inviteAddGuestAction.setOnClickListener(SetTimeFromListener(this))
    binding.inviteDateAction.setOnClickListener(SetTimeToListener(this))
    binding.inviteTimeAction.setOnClickListener(SendInviteListener(this))
    binding.parkingAction.setOnClickListener(AddGuestListener(this))
    binding.emailAction.setOnClickListener(AddColleagueListener(this))
    binding.inviteAddSiteAction.setOnClickListener(AddSiteListener(this))
    binding.guestDataContainer.setOnClickListener(ToggleCheckedListener(this))
    binding.guestStateContainer.setOnClickListener(UpdateInviteListener(this))
    binding.statusIcon.setOnClickListener(DeleteMeetingListener(this))
    // Ticked by default, so a successful send writes the meeting to the device calendar unless the
    // user unticks it. SEND_SUCCESS and EDIT_SUCCESS both read this state.
    binding.selectCheckBox.isChecked = true
    setUpColors()
    updateCalendarPermissionState()
    // A MEETING_DTSTART extra seeds start and end with the same instant, and getLongExtra falls
    // back to now if the extra holds no long. Without the extra both begin at now, and the
    // rounding below spreads them apart.
    if (intent.hasExtra("MEETING_DTSTART")) {
      viewModel.startCalendar.timeInMillis = intent.getLongExtra("MEETING_DTSTART", System.currentTimeMillis())
      viewModel.endCalendar.timeInMillis = intent.getLongExtra("MEETING_DTSTART", System.currentTimeMillis())
    } else {
      viewModel.startCalendar.timeInMillis = System.currentTimeMillis()
      viewModel.endCalendar.timeInMillis = System.currentTimeMillis()
    }
    // Latest allowed end on the start's day: the hour set to its maximum (23 in a
    // GregorianCalendar day) and minute 45, with seconds and milliseconds kept from the start.
    val maxDate = GregorianCalendar()
    maxDate.timeInMillis = viewModel.startCalendar.timeInMillis
    maxDate[HOUR_OF_DAY] = maxDate.getActualMaximum(HOUR_OF_DAY)
    maxDate[MINUTE] = 45
    // Example at 10:05: start rounds to 10:15. End also rounds to 10:15, gains 15 to reach 10:30,
    // and the final rounding without the extra quarter leaves it at 10:30, giving a 15-minute
    // slot. At 23:50 both reach midnight, so the end becomes 00:15 and exceeds maxDate.
    roundToQuarterHour(viewModel.startCalendar, true)
    roundToQuarterHour(viewModel.endCalendar, true)
    viewModel.endCalendar.add(MINUTE, 15)
    roundToQuarterHour(viewModel.endCalendar, false)
    // If the default slot would end after 23:45, it is rebuilt from the current time instead. The
    // start becomes 23:30, and the end gets the hour maximum and minute 45.
    if (viewModel.endCalendar.timeInMillis > maxDate.timeInMillis) {
      viewModel.startCalendar.timeInMillis = System.currentTimeMillis()
      viewModel.endCalendar.timeInMillis = System.currentTimeMillis()
      viewModel.startCalendar[HOUR_OF_DAY] = viewModel.endCalendar.getActualMaximum(HOUR_OF_DAY)
      viewModel.startCalendar[MINUTE] = 45
      viewModel.startCalendar.add(MINUTE, -15)
      viewModel.endCalendar[HOUR_OF_DAY] = viewModel.endCalendar.getActualMaximum(HOUR_OF_DAY)
      viewModel.endCalendar[MINUTE] = 45
    }
    // title is written twice, and the second value, the date text of endCalendar, is the one that
    // remains. date holds the start time and timeFrom the end time.
    viewModel.title.set(TimeUtils.INSTANCE.toTextDate(viewModel.startCalendar.timeInMillis))
    viewModel.date.set(TimeUtils.INSTANCE.toTime(viewModel.startCalendar.timeInMillis))
    viewModel.title.set(TimeUtils.INSTANCE.toTextDate(viewModel.endCalendar.timeInMillis))
    viewModel.timeFrom.set(TimeUtils.INSTANCE.toTime(viewModel.endCalendar.timeInMillis))
    updateDurationText()
    // The !! turns a missing meeting extra into a failure, so isSuccess marks edit mode and
    // isFailure marks new-invite mode; exactly one of the two blocks below runs.
    val data = runCatching { intent.getParcelableExtra<Meeting>("meeting")!! }
    if (data.isSuccess) {
      val meeting = data.getOrThrow()
      // In edit mode the colleague visibility flag is hidden and site and delete are shown, and
      // the meeting's own start and end overwrite the default slot computed above.
      viewModel.colleagueVisibility.set(View.GONE)
      viewModel.siteVisibility.set(View.VISIBLE)
      viewModel.deleteVisibility.set(View.VISIBLE)
      viewModel.meeting = meeting
      viewModel.startCalendar.timeInMillis = meeting.date
      viewModel.endCalendar.timeInMillis = meeting.end
      viewModel.title.set(TimeUtils.INSTANCE.toTextDate(viewModel.startCalendar.timeInMillis))
      viewModel.date.set(TimeUtils.INSTANCE.toTime(viewModel.startCalendar.timeInMillis))
      viewModel.timeFrom.set(TimeUtils.INSTANCE.toTime(viewModel.endCalendar.timeInMillis))
      updateDurationText()
      viewModel.guestsText.set(meeting.title)
      viewModel.colleaguesText.set(meeting.message)
      // Without an address, companySite keeps whatever the view model already holds.
      if (meeting.address != null) {
        viewModel.companySite = meeting.address
      }
      // The rows are cleared before refilling, but viewModel.colleagues and viewModel.guests are
      // appended to, not replaced.
      binding.profileContainer.removeAllViews()
      if (!meeting.colleagues.isNullOrEmpty()) {
        addColleagueViews(meeting.colleagues)
        viewModel.colleagues.addAll(meeting.colleagues)
      }
      if (!meeting.guests.isNullOrEmpty()) {
        // Each guest is wrapped once in an InviteGuest, and that same object goes to the row's
        // remove listener and to viewModel.guests.
        for (guest in meeting.guests) {
          val inviteGuest = InviteGuest(guest)
          addGuestView(inviteGuest)
          viewModel.guests.add(inviteGuest)
        }
      }
    }
    if (data.isFailure) {
      viewModel.colleagueVisibility.set(View.VISIBLE)
      viewModel.siteVisibility.set(View.GONE)
      viewModel.deleteVisibility.set(View.GONE)
    }
  }

  /**
   * Snaps the minute to a quarter: minutes 8 to 14 past a quarter go up to the next one, while 0
   * to 7 go down to it, and addQuarter then adds 15. With addQuarter true, 10:00, 10:05 and 10:14
   * all become 10:15; with false, 10:07 becomes 10:00 and 10:08 becomes 10:15. Seconds and
   * milliseconds are left as they are, and Calendar.add rolls the hour and day over.
   */
  fun roundToQuarterHour(calendar: Calendar, addQuarter: Boolean) {
    val minute = calendar[MINUTE]
    val floorQuarter = (minute / 15) * 15
    if (minute % 15 > 7) {
      calendar.add(MINUTE, Math.abs(floorQuarter + 15 - minute))
    } else {
      calendar.add(MINUTE, -1 * Math.abs(floorQuarter - minute))
      if (addQuarter) {
        calendar.add(MINUTE, 15)
      }
    }
  }

  /**
   * Writes the end-minus-start span into timeTo. Under one hour it shows minutes only, using the
   * singular string for exactly 1. Otherwise it shows an hour part plus the remaining minutes,
   * with the minutes left out when they are 0, and {x} in each string is replaced by the number.
   * Example: 10:15 to 11:45 is 5,400,000 ms, giving hours 1 and 30 minutes, so the singular hour
   * string and plural minute string are joined by a space.
   */
  fun updateDurationText() {
    // toHours truncates, so 59 minutes gives 0 and 119 minutes gives 1. A negative span under an
    // hour also gives 0 and is then written as negative minutes.
    val hours = MILLISECONDS.toHours(viewModel.endCalendar.timeInMillis - viewModel.startCalendar.timeInMillis)
    if (hours == 0L) {
      val minutes = MILLISECONDS.toMinutes(viewModel.endCalendar.timeInMillis - viewModel.startCalendar.timeInMillis)
      if (minutes == 1L) {
        val duration = resources.getString(R.string.meeting_duration_minute).replace("{x}", minutes.toString())
        if (duration !== viewModel.timeTo.get()) {
          viewModel.timeTo.set(duration)
        }
      } else {
        val duration = resources.getString(R.string.meeting_duration_minutes).replace("{x}", minutes.toString())
        if (duration !== viewModel.timeTo.get()) {
          viewModel.timeTo.set(duration)
        }
      }
    } else {
      val hourPart = if (hours == 1L) resources.getString(R.string.meeting_duration_hour).replace("{x}", hours.toString()) else resources.getString(R.string.meeting_duration_hours).replace("{x}", hours.toString())
      val sumMinutes = viewModel.endCalendar.timeInMillis - viewModel.startCalendar.timeInMillis
      // The minutes left after whole hours, so a span of 2 h 5 min gives 5 here.
      val minutes = MILLISECONDS.toMinutes(sumMinutes - HOURS.toMillis(hours))
      val minutePart = when {
        minutes == 1L -> " " + resources.getString(R.string.meeting_duration_minute).replace("{x}", minutes.toString())
        minutes == 0L -> ""
        else          -> " " + resources.getString(R.string.meeting_duration_minutes).replace("{x}", minutes.toString())
      }
      viewModel.timeTo.set(hourPart + minutePart)
    }
  }

  /**
   * Handles each InviteEvent for this screen; any action not listed is ignored.
   */
  override fun onAction(action: Any?, data: Any?) {
    when (action) {
      InviteEvent.ERROR       -> {
        // Errors with code 20 skip the dialog. The progress overlay is still hidden for them and
        // for any data that is not an Error.
        if (data is Error && data.code != 20L) {
          showErrorDialog(data.message)
        }
        hideProgressOverlay()
      }
      InviteEvent.BACK        -> onBackPressedDispatcher.onBackPressed()
      InviteEvent.SET_DATE    -> {
        val day = viewModel.startCalendar[DAY_OF_MONTH]
        val month = viewModel.startCalendar[MONTH]
        val year = viewModel.startCalendar[YEAR]
        // The picker opens on the start date's day, month and year. Setting minDate to now blocks
        // past days, and DateSetListener receives the chosen date.
        val picker = object : DatePickerDialog(this, R.style.DatePicker, DateSetListener(this), year, month, day) {}
        val min = System.currentTimeMillis()
        picker.datePicker.minDate = min
        picker.show()
      }
      InviteEvent.SET_TIME_FROM  -> {
        val hour = viewModel.startCalendar[HOUR_OF_DAY]
        val minute = viewModel.startCalendar[MINUTE]
        // Both time pickers use 24-hour mode and open on the current start or end time;
        // StartTimeSetListener and EndTimeSetListener receive the chosen values.
        val picker = object : TimePickerDialog(this, R.style.TimePicker, StartTimeSetListener(this), hour, minute, true) {}
        picker.show()
      }
      InviteEvent.SET_TIME_TO -> {
        val hour = viewModel.endCalendar[HOUR_OF_DAY]
        val minute = viewModel.endCalendar[MINUTE]
        val picker = object : TimePickerDialog(this, R.style.TimePicker, EndTimeSetListener(this), hour, minute, true) {}
        picker.show()
      }
      InviteEvent.ADD_GUEST      -> {
        val intent = Intent(this@InviteActivity, AddGuestActivity::class.java)
        // The emails of guests already added go along as guests, and with none the extra is left
        // out. The reply comes back through onActivityResult with code 1111.
        if (!viewModel.guests.isNullOrEmpty()) {
          val guestsList = ArrayList<String>()
          for (inviteGuest in viewModel.guests) {
            guestsList.add(inviteGuest.email)
          }
          intent.putStringArrayListExtra("guests", guestsList)
        }
        startActivityForResult(intent, 1111)
      }
      InviteEvent.ADD_COLLEAGUE  -> {
        val intent = Intent(this@InviteActivity, ColleaguesActivity::class.java)
        // ADD is passed under the key ADD, and the current colleague ids are converted to Int for
        // the colleagues list. The reply arrives as request 1112.
        intent.putExtra("ADD", "ADD")
        if (!viewModel.colleagues.isNullOrEmpty()) {
          val colleaguesList = ArrayList<Int>()
          for (inviteGuest in viewModel.colleagues) {
            colleaguesList.add(inviteGuest.id.toInt())
          }
          intent.putIntegerArrayListExtra("colleagues", colleaguesList)
        }
        startActivityForResult(intent, 1112)
      }
      InviteEvent.ADD_SITE      -> {
        val intent = Intent(this@InviteActivity, SitesActivity::class.java)
        // The chosen site comes back as request 1113 in the selected_site extra.
        startActivityForResult(intent, 1113)
      }
      InviteEvent.SEND_SUCCESS -> {
        if (binding.selectCheckBox.isChecked) {
          // The calendar write runs only when the checkbox is ticked, and its callbacks then close
          // the screen. Any exception, including data that is not a Meeting, is swallowed, so the
          // screen still closes here.
          val started = runCatching {
            val meeting = data as Meeting
            saveMeetingToCalendar(meeting)
          }.isSuccess
          if (started) {
            return
          }
        }
        hideProgressOverlay()
        finish()
      }
      InviteEvent.SEND_START -> showProgressOverlay()
      InviteEvent.EDIT_SUCCESS -> {
        runCatching {
          val meeting = data as Meeting
          // An existing calendar event for this meeting is updated whatever the checkbox says.
          // Without one, an event is inserted only when the checkbox is ticked. Either way the
          // edited meeting is returned to the caller as a RESULT_OK result.
          CalendarHandler.queryAttendeeEventId(this, SessionPrefs.selectedCalendar, meeting.id) { id ->
            if (id != null) {
              updateCalendarEvent(this, id, meeting)
            } else {
              if (binding.selectCheckBox.isChecked) {
                // The result is set before the insert, so when the insert's success callback
                // presses back, the caller still receives the edited meeting.
                setResult(RESULT_OK, Intent().putExtra("meeting", meeting))
                saveMeetingToCalendar(meeting)
              } else {
                val result = Intent()
                result.putExtra("meeting", meeting)
                setResult(RESULT_OK, result)
                finish()
              }
            }
          }
        }
      }
      InviteEvent.DELETE_MEETING -> {
        // Only the positive button acts; the negative button or a dismissal leaves the meeting
        // untouched.
        CommonDialogFactory.INSTANCE
            .createOptionsDialog(this, resources.getString(R.string.calendar_delete_title), resources.getString(R.string.calendar_delete_description), resources.getString(R.string.calendar_delete_positive), resources.getString(R.string.calendar_delete_negative), object : ActionListener {
              override fun onAction(action: Any?, data: Any?) {
                if (action === CommonDialogFactory.ButtonType.POSITIVE) {
                  showProgressOverlay()
                  val model = viewModel
                  // A new invite has no meeting, so confirming reports UNKNOWN_ERROR through the
                  // view model's callback instead of launching DeleteMeetingCoroutine in the view
                  // model's task scope.
                  if (model.meeting == null) {
                    model.callback.onAction(InviteEvent.ERROR, ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null))
                  } else {
                    model.launchTask { DeleteMeetingCoroutine(model).run() }
                  }
                }
              }
            })
            .show()
      }
      InviteEvent.DELETE_MEETING_SUCCESS -> {
        runCatching {
          val meeting = data as Meeting
          // A matching calendar event id is handed to createCalendarEvent, which launches
          // DeleteEventCoroutine. When no event exists, nothing runs against the calendar and
          // the screen closes with the delete result.
          CalendarHandler.queryAttendeeEventId(this, SessionPrefs.selectedCalendar, meeting.id) { id ->
            if (id != null) {
              createCalendarEvent(this, id)
            } else {
              DeleteResultAction(this).invoke(meeting.id)
            }
          }
        }
        // Runs right after the calendar query is started, not from its callback.
        hideProgressOverlay()
      }
    }
  }

  /**
   * Launches CalendarInsertJob on CalendarHandler with this activity's contentResolver, invoking
   * the job with the launched coroutine's scope. On success it receives a Long, which it ignores,
   * then hides the overlay and presses back. On failure it shows a dialog whose buttons go to
   * UpdateConfirmListener built with the meeting, then hides the overlay.
   */
  fun saveMeetingToCalendar(meeting: Meeting) {
    CalendarHandler.launch { CalendarInsertJob(contentResolver, meeting, this@InviteActivity, { _: Long ->
      hideProgressOverlay()
      onBackPressedDispatcher.onBackPressed()
    }, {
      CommonDialogFactory.INSTANCE
          .createOptionsDialog(this@InviteActivity, resources.getString(R.string.calendar_insert_error_title), resources.getString(R.string.calendar_insert_error_description), resources.getString(R.string.calendar_insert_error_positive), resources.getString(R.string.calendar_insert_error_negative), UpdateConfirmListener(this@InviteActivity, meeting))
          .show()
      hideProgressOverlay()
    })(this) }
  }

  /**
   * Adds one row per colleague to profileContainer, reusing the guest row layout. The start icon
   * is drawn at half alpha, against full alpha on guest rows, and a null position shows as empty
   * text. It only builds views, so callers add the colleagues to viewModel.colleagues themselves.
   */
  fun addColleagueViews(list: ArrayList<Colleague>) {
    for (colleague in list) {
      val colleagueBinding = DataBindingUtil.inflate<AbstractProfileBinding>(LayoutInflater.from(this), R.layout.item_invite_guest, binding.profileContainer, false)
      colleagueBinding.endIcon.setOnClickListener(RemoveColleagueListener(this, colleagueBinding, colleague))
      colleagueBinding.startIcon.setColorFilter(Color.parseColor(DbHandler.getInstance().getCompanyColors()[0]))
      colleagueBinding.startIcon.alpha = 0.5f
      colleagueBinding.secondaryLabel.text = colleague.firstName + " " + colleague.lastName
      colleagueBinding.primaryLabel.text = colleague.email
      colleagueBinding.titleText.text = colleague.position ?: ""
      binding.profileContainer.addView(colleagueBinding.root)
    }
  }

  /**
   * Uses the same row layout as addColleagueViews, with the company in the title text, and
   * RemoveGuestListener receives this row's binding and the guest object. It only builds the view;
   * callers add the guest to viewModel.guests.
   */
  fun addGuestView(guest: InviteGuest) {
    val guestBinding = DataBindingUtil.inflate<AbstractProfileBinding>(LayoutInflater.from(this), R.layout.item_invite_guest, binding.profileContainer, false)
    guestBinding.endIcon.setOnClickListener(RemoveGuestListener(this, guestBinding, guest))
    guestBinding.startIcon.setColorFilter(Color.parseColor(DbHandler.getInstance().getCompanyColors()[0]))
    guestBinding.startIcon.alpha = 1f
    guestBinding.secondaryLabel.text = guest.firstName + " " + guest.lastName
    guestBinding.primaryLabel.text = guest.email
    guestBinding.titleText.text = guest.company
    binding.profileContainer.addView(guestBinding.root)
  }

  /**
   * Applies results from the three child screens started in onAction. Any other request code is
   * only passed to super.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // A guest is appended only on RESULT_OK with a guest extra, and the same object goes to the
      // row and to viewModel.guests.
      1111 -> if (resultCode == RESULT_OK) {
        if (data != null && data.hasExtra("guest")) {
          val guest = data.getParcelableExtra<InviteGuest>("guest")!!
          addGuestView(guest)
          viewModel.guests.add(guest)
        }
      }
      // A missing intent or colleagues extra makes the !! throw, and the catch prints it so
      // nothing is added. Returned colleagues are appended to the rows and to
      // viewModel.colleagues.
      1112 -> try {
        if (resultCode == RESULT_OK) {
          val colleagues = data?.getParcelableArrayListExtra<Colleague>("colleagues")!!
          addColleagueViews(colleagues)
          viewModel.colleagues.addAll(colleagues)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      1113 -> if (resultCode == RESULT_OK) {
        try {
          if (data == null) {
            return
          }
          // A missing intent or selected_site extra returns early and keeps the current site;
          // otherwise the new site replaces viewModel.companySite.
          val site = data.getParcelableExtra<CompanySite>("selected_site") ?: return
          viewModel.companySite = site
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }

  /**
   * Errors from the base class take the ERROR branch of onAction, so the code 20 filter applies
   * and the overlay is hidden.
   */
  override fun onError(error: Error) {
    onAction(InviteEvent.ERROR, error)
  }

  /**
   * guestVisibility becomes VISIBLE only when both calendar permissions are granted and the
   * session has selected calendars with isCalendarSelect and isDrateRex set. Every other case,
   * including a missing permission, sets GONE, and both onCreate and onDataReady call it.
   */
  fun updateCalendarPermissionState() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
      val prefs = SessionPrefs
      if (prefs.selectedCalendars.isNotEmpty() && prefs.isCalendarSelect && prefs.isDrateRex) {
        viewModel.guestVisibility.set(View.VISIBLE)
        return
      }
    }
    viewModel.guestVisibility.set(View.GONE)
  }

  companion object {
    const val DEFAULT_ID = 0

    /**
     * Updates an existing calendar event with the edited meeting on CalendarHandler.
     * MeetingResultAction handles success, and ShowUpdateErrorAction, given the event id and
     * meeting, handles failure.
     */
    @JvmStatic
    fun updateCalendarEvent(activity: InviteActivity, id: Long, meeting: Meeting) {
      val onUpdated = MeetingResultAction(activity, meeting)
      val onError = ShowUpdateErrorAction(activity, id, meeting)
      val contentResolver = activity.contentResolver
      CalendarHandler.launch { UpdateEventCoroutine(id, contentResolver, meeting, activity, onUpdated, onError)(this) }
    }

    /**
     * selectedCalendar is read from SessionPrefs when this is called, before the launch.
     * DeleteResultAction receives the outcome on success, and ShowDeleteErrorAction, given the
     * event id, receives it on failure.
     */
    @JvmStatic
    fun createCalendarEvent(activity: InviteActivity, id: Long) {
      val selectedCalendar = SessionPrefs.selectedCalendar
      val onDeleted = DeleteResultAction(activity)
      val onError = ShowDeleteErrorAction(activity, id)
      val contentResolver = activity.contentResolver
      CalendarHandler.launch { deleteEventCoroutine(contentResolver, id, activity, selectedCalendar, onDeleted, onError) }
    }
  }
}
