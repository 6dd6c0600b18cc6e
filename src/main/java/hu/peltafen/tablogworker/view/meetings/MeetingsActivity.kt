/*
 * Shows a pager of month calendars above a list of meetings for the selected day, tinted with the
 * first company color. onCreate wires the list and pager, fills the pager with twelve month
 * offsets from -6 to 5, posts a scroll runnable and observes calendarViewModel.resultLiveData.
 * onAction is the single entry point for list, pager and toolbar events. On SET_DATE it stores the
 * date in meetingViewModel.lastUpdated, clears the list and starts a load, and on ERROR it clears
 * the loading state. While resumed, a broadcast receiver maps socket connection actions to
 * runnables, and each onResume reloads meetings for lastUpdated and rebuilds the calendar pages.
 */
package hu.peltafen.tablogworker.view.meetings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.SocketEventActivity
import app.emergency.tasks.events.ActionListener
import app.calendar.CalendarHandler
import app.db.DbHandler
import app.pelsaza.SessionPrefs
import app.databinding.ScreenBinding
import app.dialogs.CommonDialogFactory
import app.meetings.ActionType
import app.meetings.BackClickListener
import app.meetings.CalendarPageListener
import app.meetings.IdleRunnableA
import app.meetings.IdleRunnableB
import app.meetings.DatabaseLoadRunnable
import app.meetings.IdleRunnableC
import app.meetings.InviteClickListener
import app.meetings.MeetingViewModel
import app.meetings.MeetingsAdapter
import app.meetings.MeetingsObserver
import app.meetings.MeetingsViewModel
import app.meetings.PagerScrollRunnable
import app.meetings.ProgressHideRunnable
import app.meetings.IdleRunnableD
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.MeetingCalendar
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.view.invite.InviteActivity
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity
import hu.peltafen.tablogworker.view.profile.ProfileActivity

class MeetingsActivity : SocketEventActivity(), MeetingsViewModel.MeetingsCallback {
	/**
	 * Read by the connection-state runnables.
	 */
	object IdleState { @JvmField var counter = 0 }

	/**
	 * Built directly rather than through ViewModelProvider, so every activity instance starts with
	 * a fresh one.
	 */
	val meetingViewModel: MeetingsViewModel by lazy { MeetingsViewModel(this) }
	val listAdapter by lazy { MeetingsAdapter(this, this) }
	/**
	 * The activity is both the owner and the listener, so day taps come back to onAction as
	 * SET_DATE.
	 */
	val calendarAdapter by lazy { MeetingCalendarPager2Adapter(this, this) }
	val calendarViewModel by lazy { ViewModelProvider(this).get(MeetingViewModel::class.java) }

	lateinit var binding: ScreenBinding

	override fun onError(error: Error) {
	}

	override fun onDataReady() {
		val color = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
		val colorBg =  Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
		// Keeps the RGB channels but sets alpha to 10 of 255; for example, #FF8800 becomes
		// argb(10, 255, 136, 0). parseColor throws on a string it cannot read.
		val colorBgTrans = Color.argb(10, (colorBg shr 16 and 0xff), (colorBg shr 8 and 0xff), (colorBg shr 0 and 0xff))

		// status bar
		window.statusBarColor = color

		// toolbar
		binding.toolbarLayout.setBackgroundColor(colorBgTrans)
		binding.toolbarBackground.setColorFilter(color)
		binding.meetingInviteButton.setColorFilter(colorBgTrans)
		binding.toolbarTitle.setTextColor(color)


		// progress bar
		val colorStates = ColorStateList.valueOf(color)
		binding.progressBar.progressTintList = colorStates
		binding.progressBar.secondaryProgressTintList = colorStates
		binding.progressBar.indeterminateTintList = colorStates

		// Rebinds the list rows after the recolor.
		listAdapter.notifyDataSetChanged()
	}

	override fun onAction(action: Any?, data: Any?) {
		if (action == ActionType.ERROR) {
			// Errors with code 20 show no dialog, but the loading state below is still cleared.
			if (data is Error && data.code != 20L) {
				showErrorDialog(data.message)
			}
			// secondCache holds a View visibility constant; it is set to VISIBLE before each load
			// and to GONE here.
			meetingViewModel.secondCache.set(View.GONE)
			hideProgressOverlay()
		} else if (action == ActionType.BACK) {
			onBackPressedDispatcher.onBackPressed()
		} else if (action == ActionType.INVITE) {
			val intent = Intent(this, InviteActivity::class.java)
			// The invite screen receives the currently selected date.
			intent.putExtra("MEETING_DTSTART",meetingViewModel.lastUpdated)
			startActivity(intent)
		} else if (action == ActionType.SET_DATE) {
			val date = data as String
			log("NotificationsActivity","SET_DATE to -> $data")
			val formattedDate = TimeUtils.INSTANCE.fromCalendarFullDate(date)
			// This stored value is what INVITE passes on and what onResume reloads.
			meetingViewModel.lastUpdated = formattedDate

			// calendar fix date
			TimeUtils.INSTANCE.toCalendarPartialDate(formattedDate)

			// clean adapter
			listAdapter.updateItems(ArrayList())

			// load meetings
			meetingViewModel.secondCache.set(View.VISIBLE)
			calendarViewModel.load(contentResolver, formattedDate)
		} else if (action == ActionType.MEETING_SELECTED) {
			// A data object of the wrong type, or a failing startActivity, is logged instead of
			// crashing the screen.
			try {
				val intent = Intent(this, MeetingDetailActivity::class.java)
				intent.putExtra("meeting", data as Meeting)
				startActivity(intent)
			} catch (e: Exception) {
				log("NotificationsActivity", "MEETING_SELECTED")
				log("NotificationsActivity", e)
			}
		} else if (action == ActionType.MEETING_CALENDAR_SELECTED) {
			try {
				val intent = Intent(this, MeetingDetailActivity::class.java)
				intent.putExtra("meeting_calendar", data as MeetingCalendar)
				startActivity(intent)
			} catch (e: Exception) {
				log("NotificationsActivity", "MEETING_SELECTED")
				log("NotificationsActivity", e)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// status bar fix
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		// Drawing the system bar background without the translucent flag lets statusBarColor take
		// effect.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		window.statusBarColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])

		// data binding
		binding = DataBindingUtil.setContentView(this, R.layout.activity_meetings)
		// Binds meetingViewModel to the layout.
		binding.setViewModel(meetingViewModel)

		// init toolbar
		binding.backButton.setOnClickListener(BackClickListener(this))
		binding.meetingInviteButton.setOnClickListener(InviteClickListener(this))

		val color = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
		val colorBg =  Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
		val colorBgTrans = Color.argb(10, (colorBg shr 16 and 0xff), (colorBg shr 8 and 0xff), (colorBg shr 0 and 0xff))

		// toolbar
		binding.toolbarLayout.setBackgroundColor(colorBgTrans)
		binding.toolbarBackground.setColorFilter(color)
		binding.meetingInviteButton.setColorFilter(colorBgTrans)
		binding.toolbarTitle.setTextColor(color)

		// progress bar
		val colorStates = ColorStateList.valueOf(color)
		binding.progressBar.progressTintList = colorStates
		binding.progressBar.secondaryProgressTintList = colorStates
		binding.progressBar.indeterminateTintList = colorStates

		// calendar list
		binding.meetingsRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
		binding.meetingsRecyclerView.adapter = listAdapter


		binding.calendarPager.addOnPageChangeListener(CalendarPageListener(this))
		// Keeps one page on each side alive, so up to three pages each run loadMonth at once.
		binding.calendarPager.offscreenPageLimit = 1
		binding.calendarPager.adapter = calendarAdapter

		val offsets = ArrayList<Int>()
		// Offsets -6 to 5 put the current month (offset 0) at position 6.
		for (i in 0 until 12) offsets.add(i - 6)

		calendarAdapter.offsets.clear()
		calendarAdapter.offsets.addAll(offsets)
		// The adapter is attached while offsets is still empty, so this notification is what gives
		// getCount its 12 pages.
		calendarAdapter.notifyDataSetChanged()

		meetingViewModel.secondCache.set(View.VISIBLE)
		// Posted, so the scroll runs after onCreate returns.
		binding.calendarPager.post(PagerScrollRunnable(this, 12))

		calendarViewModel.resultLiveData.observe(this, MeetingsObserver(this))

		val prefs = SessionPrefs.instance
		// Asks again until the user cancels setup, and only while isDrateRex or isCalendarSelect
		// is false; only the positive button acts, opening ProfileActivity.
		if (!prefs.sharedPref.getBoolean("calendar_setup_cancelled", false) && (!prefs.isDrateRex || !prefs.isCalendarSelect)) {
			val title = resources.getString(R.string.caledar_setup_not_finished_title)
			val description = resources.getString(R.string.caledar_setup_not_finished_description)
			val positiveAction = resources.getString(R.string.caledar_setup_not_finished_positive)
			val negativeAction = resources.getString(R.string.caledar_setup_not_finished_negative)
			CommonDialogFactory.INSTANCE.createOptionsDialog(this, title, description, positiveAction, negativeAction, object : ActionListener {
				override fun onAction(action: Any?, data: Any?) {
					if (action == CommonDialogFactory.ButtonType.POSITIVE) {
						startActivity(Intent(this@MeetingsActivity, ProfileActivity::class.java))
					}
				}
			}).show()
		}
	}

	private val eventReceiver = object : BroadcastReceiver() {

		override fun onReceive(context: Context, intent: Intent?) {

			// Unlisted actions leave through return; otherwise the chosen runnable goes to
			// runOnUiThread, which runs it at once on the main thread or posts it there.
			val newState = when (intent?.action) {
				"hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS" -> ProgressHideRunnable(this@MeetingsActivity)
				"hu.peltafen.tablogworker.model.socket.EVENT_CONNECT" -> {
					DatabaseLoadRunnable(this@MeetingsActivity)
				}
				"hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT" -> IdleRunnableC.INSTANCE
				"reconnecting" -> IdleRunnableD.INSTANCE
				"connecting" -> IdleRunnableB.INSTANCE
				"hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR" -> IdleRunnableA.INSTANCE

				else -> return
			}

			runOnUiThread(newState)
		}
	}

	override fun onResume() {
		super.onResume()
		// The same receiver is registered once per action; the single unregisterReceiver in
		// onPause removes all six, so events arrive only while the activity is resumed.
		broadcastManager.registerReceiver(eventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS"))
		broadcastManager.registerReceiver(eventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"))
		broadcastManager.registerReceiver(eventReceiver, IntentFilter("connecting"))
		broadcastManager.registerReceiver(eventReceiver, IntentFilter("reconnecting"))
		broadcastManager.registerReceiver(eventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR"))
		broadcastManager.registerReceiver(eventReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"))

		// list
		calendarViewModel.load(contentResolver, meetingViewModel.lastUpdated)
		calendarAdapter.notifyDataSetChanged()
	}

	override fun onPause() {
		super.onPause()
		broadcastManager.unregisterReceiver(eventReceiver)
	}

	override fun onStart() {
		super.onStart()
		// Runs on each start with the calendar selected in SessionPrefs.
		CalendarHandler.instance.makeCalendarVisible(this, SessionPrefs.instance.selectedCalendar)
	}
}
