/*
 * Shows a horizontal strip of weeks, from six months back up to the current week, above a vertical
 * list of work log entries for the selected day. Socket state broadcasts received while the
 * activity is resumed are turned into runnables run on the UI thread. Adapters and listeners
 * report user actions back through onAction, which fetches a day's logs or emits create, modify
 * and delete requests as JSON over the socket. The field calendar is shared state: onCreate leaves
 * it at the current time, scrollToCurrentWeek moves it to the first of its month, and
 * loadOccupancy reads it to decide which month to request.
 */
package hu.peltafen.tablogworker.view.worklog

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
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.SocketEventActivity
import app.emergency.tasks.events.ActionListener
import app.databinding.CalendarBaseBinding
import app.brivezo.WeekDay
import app.db.DbHandler
import app.errors.ErrorMapper
import app.socket.SocketHelper
import app.view.worklog.ActivityClickListener
import app.view.worklog.AddDayClickListener
import app.view.worklog.ConnectedRunnable
import app.view.worklog.DisconnectedRunnable
import app.view.worklog.NetworkConnectingRunnable
import app.view.worklog.NextMonthClickListener
import app.view.worklog.NoConnectionRunnable
import app.view.worklog.PrevMonthClickListener
import app.view.worklog.ReconnectingRunnable
import app.view.worklog.ReturnToListClickListener
import app.view.worklog.SelectedDayRunnable
import app.view.worklog.WeekAdapter
import app.view.worklog.WeekBlockSnapListener
import app.view.worklog.WeekBlocksRunnable
import app.view.worklog.WorkLogAdapter
import app.view.worklog.WorkLogEvent
import app.view.worklog.WorkLogObserver
import app.view.worklog.WorkLogViewModel
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import unnamed.WeekSnapHelper

class WorkLogActivity : SocketEventActivity(), ActionListener {
    val viewModel by lazy { WorkLogViewModel() }
    lateinit var binding: CalendarBaseBinding
    /**
     * Holds (YEAR, MONTH, WEEK_OF_YEAR) of the date six months before now, with MONTH 0-based; set
     * in onCreate and used as the first week of the strip.
     */
    lateinit var calendarLockDateFrom: Triple<Int, Int, Int>
    /**
     * Holds the same triple for the current date; only its week number bounds the strip, together
     * with the week-based year read separately in onCreate.
     */
    lateinit var calendarLockDateTo: Triple<Int, Int, Int>

    /**
     * Shared by scrollToCurrentWeek and loadOccupancy; onCreate moves it back six months and then
     * resets it to now, so later readers start from the current date.
     */
    @JvmField val calendar: GregorianCalendar = GregorianCalendar()

    /**
     * Maps each socket broadcast action to a runnable posted with runOnUiThread, so UI updates
     * never run on the broadcasting thread; unknown actions are ignored.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT" -> runOnUiThread(ConnectedRunnable(this@WorkLogActivity))

                "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR" -> runOnUiThread(DisconnectedRunnable(this@WorkLogActivity))

                "connecting" -> runOnUiThread(NetworkConnectingRunnable(this@WorkLogActivity))

                "hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT" -> runOnUiThread(NoConnectionRunnable(this@WorkLogActivity))

                "reconnecting" -> runOnUiThread(ReconnectingRunnable(this@WorkLogActivity))

                "hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE" -> runOnUiThread(SelectedDayRunnable(this@WorkLogActivity))
            }
        }
    }

    val weekAdapter: WeekAdapter by lazy { WeekAdapter(this, this) }
    val dayAdapter: WorkLogAdapter by lazy { WorkLogAdapter(this, this) }

    /**
     * Unregistering here and registering in onResume means broadcasts are only handled while the
     * activity is in the foreground.
     */
    public override fun onPause() {
        super.onPause()
        broadcastManager.unregisterReceiver(receiver)
    }

    public override fun onResume() {
        super.onResume()
        // Each action gets its own filter, and the receiver is registered once per action; these
        // six match the branches of the receiver's when.
        broadcastManager.registerReceiver(receiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
        broadcastManager.registerReceiver(receiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"))
        broadcastManager.registerReceiver(receiver, IntentFilter("connecting"))
        broadcastManager.registerReceiver(receiver, IntentFilter("reconnecting"))
        broadcastManager.registerReceiver(receiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"))
        broadcastManager.registerReceiver(receiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The first company color is used for the status bar, the progress bar, the header and
            // the icons; onDataReady applies the same colors again.
            statusBarColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_log)
        binding.setViewModel(viewModel)

        // Example: on 15 March 2024 this gives 15 September 2023, so the lock start becomes (2023,
        // 8, that date's week number).
        calendar.add(GregorianCalendar.MONTH, -6)
        calendarLockDateFrom = Triple(
            calendar[GregorianCalendar.YEAR],
            calendar[GregorianCalendar.MONTH],
            calendar[GregorianCalendar.WEEK_OF_YEAR]
        )

        // The calendar is brought back to now so calendarLockDateTo records the current week.
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.timeInMillis = System.currentTimeMillis()
        calendarLockDateTo = Triple(
            calendar[GregorianCalendar.YEAR],
            calendar[GregorianCalendar.MONTH],
            calendar[GregorianCalendar.WEEK_OF_YEAR]
        )

        val color = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val primary = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val red = Color.red(primary)
        val green = Color.green(primary)
        val blue = Color.blue(primary)
        // Alpha 10 out of 255 gives a faint tint of the company color for the header background.
        val opacity = Color.argb(10, red, green, blue)

        binding.progressBar.progressTintList = ColorStateList.valueOf(color)
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        binding.progressBar.secondaryProgressTintList = ColorStateList.valueOf(color)
        binding.calendarHeader.setBackgroundColor(opacity)
        binding.calendarIcon.setColorFilter(color)
        binding.addButton.setColorFilter(color)

        binding.backButton.setOnClickListener(ActivityClickListener(this))
        binding.nextButton.setOnClickListener(NextMonthClickListener(this))
        binding.previousButton.setOnClickListener(PrevMonthClickListener(this))
        binding.addButton.setOnClickListener(AddDayClickListener(this))
        binding.returnButton.setOnClickListener(ReturnToListClickListener(this))

        binding.weekList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        binding.weekList.setAdapter(weekAdapter)

        binding.workLogList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        binding.workLogList.setAdapter(dayAdapter)

        // Snaps of the week strip are reported to WeekBlockSnapListener.
        val snapHelper = WeekSnapHelper(7)
        snapHelper.attachToRecyclerView(binding.weekList)
        snapHelper.snapListener = WeekBlockSnapListener(this)

        viewModel.workLogs.observe(this, WorkLogObserver(this))

        // Start state before the first day loads: errorVisibility shown, buttonVisibility hidden.
        viewModel.errorVisibility.set(View.VISIBLE)
        viewModel.buttonVisibility.set(View.GONE)

        // This local calendar shadows the field, so the week walk below leaves the field calendar
        // at the current time.
        val calendar = GregorianCalendar()
        val selectedDay = WeekDay(
            calendar[GregorianCalendar.YEAR],
            calendar[GregorianCalendar.MONTH],
            calendar[GregorianCalendar.DAY_OF_MONTH],
            calendar[GregorianCalendar.WEEK_OF_YEAR]
        )
        // Today is selected before the weeks are built, so the adapter can mark it once the list
        // binds.
        weekAdapter.selectedDay = selectedDay
        // WEEK_OF_YEAR is resolved against YEAR. When the lock start is in December but already in
        // week 1, the week belongs to the next year; in January with a week above 50, it belongs
        // to the previous year. Example: 30 December 2024 in week 1 gives YEAR 2025 with week 1.
        calendar[GregorianCalendar.YEAR] = when {
            calendarLockDateFrom.second == GregorianCalendar.DECEMBER && calendarLockDateFrom.third == 1 -> calendarLockDateFrom.first + 1
            calendarLockDateFrom.second == GregorianCalendar.JANUARY && calendarLockDateFrom.third > 50 -> calendarLockDateFrom.first - 1
            else -> calendarLockDateFrom.first
        }
        calendar[GregorianCalendar.MONTH] = calendarLockDateFrom.second
        calendar[GregorianCalendar.WEEK_OF_YEAR] = calendarLockDateFrom.third
        // Reading the time makes the calendar resolve the fields set above into an instant before
        // weeks are added and weekYear is read.
        calendar.time
        calendar.timeInMillis
        // Collect every (year, week) pair from the lock start up to the current week
        val weeks: ArrayList<Pair<Int, Int>> =
            ArrayList()
        // weeks are counted in their week-based year: late in December the current week may already be week 1
        val endWeekYear = GregorianCalendar().weekYear
        while (true) {
            // Example: starting at (2023, 30) with the current week (2024, 5), this adds every
            // week of 2023 from 30 onward, then (2024, 1) to (2024, 5), and stops at (2024, 6).
            if (calendar.weekYear < endWeekYear || calendar.weekYear == endWeekYear && calendar[GregorianCalendar.WEEK_OF_YEAR] <= calendarLockDateTo.third) {
                weeks.add(
                    Pair(
                        calendar.weekYear,
                        calendar[GregorianCalendar.WEEK_OF_YEAR]
                    )
                )
                // Adding one week at a time also rolls weekYear over at the year boundary, which
                // the comparison above depends on.
                calendar.add(GregorianCalendar.WEEK_OF_YEAR, 1)
            } else break
        }
        // The adapter's list is replaced in place and the adapter is notified, so positions match
        // the weeks list passed to WeekBlocksRunnable.
        weekAdapter.weeks.clear()
        weekAdapter.weeks.addAll(weeks)
        weekAdapter.notifyDataSetChanged()
        // Posting delays WeekBlocksRunnable until the list view processes its queue, after the
        // data change above.
        binding.weekList.post(WeekBlocksRunnable(this, weeks))
        viewModel.loadingVisibility.set(View.VISIBLE)
        // fetchLog takes a 0-based month, unlike the socket requests, which add 1.
        viewModel.fetchLog(
            selectedDay.year,
            selectedDay.month,
            selectedDay.day
        )
        // The field calendar is at the current time here, so the current month's logs are
        // requested.
        loadOccupancy()
    }

    /**
     * Moves the shared calendar to the first day of its month, keeping the change, and scrolls the
     * strip to the week holding that day.
     */
    fun scrollToCurrentWeek() {
        calendar[GregorianCalendar.DAY_OF_MONTH] = calendar.getActualMinimum(GregorianCalendar.DAY_OF_MONTH)
        val weekDay = calendar.clone() as GregorianCalendar
        // When the first of the month is a Sunday (DAY_OF_WEEK 1), the week before it is used
        // instead.
        if (weekDay[GregorianCalendar.DAY_OF_WEEK] == 1) weekDay.add(GregorianCalendar.WEEK_OF_YEAR, -1)
        val currentYear = weekDay.weekYear
        val currentWeek = weekDay[GregorianCalendar.WEEK_OF_YEAR]
        // Looks up by (weekYear, week), the same pair the week walk in onCreate stores.
        val scrollTo: Int = weekAdapter.weeks.indexOf(Pair(currentYear, currentWeek))
        binding.weekList.scrollToPosition(scrollTo)
    }

    /**
     * Shows the calendar's month name in hoursText and its year in totalText, and requests the
     * month's work logs only when either text changes; repeated calls for the same month send
     * nothing.
     */
    fun loadOccupancy() {
        calendar.time
        val dateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        val dateText = dateFormat.format(calendar.time)
        val yearText = yearFormat.format(calendar.time)

        if (viewModel.totalText.get() != yearText || viewModel.hoursText.get() != dateText) {
            log("NotificationsActivity", "Preparing data for occupancy on " + calendar[GregorianCalendar.YEAR] + "-" + (calendar[GregorianCalendar.MONTH] + 1))
            // The month is sent 1-based, and a null day asks for the whole month.
            SocketHelper.INSTANCE.getOwnWorklogs(calendar[GregorianCalendar.YEAR], calendar[GregorianCalendar.MONTH] + 1, null)
        }

        viewModel.hoursText.set(dateFormat.format(calendar.time))
        viewModel.totalText.set(yearFormat.format(calendar.time))
    }


    override fun onForeground() {}
    /**
     * Re-applies the company color theme, the same as onCreate, after the data it reads becomes
     * available.
     */
    override fun onDataReady() {
        val color = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val primary = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val red = Color.red(primary)
        val green = Color.green(primary)
        val blue = Color.blue(primary)
        val opacity = Color.argb(10, red, green, blue)

        window.statusBarColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        binding.calendarHeader.setBackgroundColor(opacity)
        binding.calendarIcon.setColorFilter(color)
        binding.progressBar.progressTintList = ColorStateList.valueOf(color)
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        binding.progressBar.secondaryProgressTintList = ColorStateList.valueOf(color)
        binding.addButton.setColorFilter(color)
    }

    /**
     * Actions are compared by identity with WorkLogEvent values. Any branch whose data has the
     * wrong type reports an unknown error through the ERROR branch.
     */
    override fun onAction(action: Any?, data: Any?) {
        if (action === WorkLogEvent.ERROR) {
            // An Error with code 20 gets no dialog, but the overlay is still hidden.
            if (data is Error && data.code != 20L) {
                showErrorDialog(data.message)
            }

            hideProgressOverlay()
        } else if (action === WorkLogEvent.DAY_SELECTED) {
            // If data is not a WeekDay, the failure goes to the ERROR branch, which shows the
            // dialog and hides the progress overlay.
            kotlin.runCatching { data as WeekDay }.onSuccess { day ->
                val selectedDate = GregorianCalendar()

                // Only the date fields are replaced, so the time of day stays as it was when
                // selectedDate was created.
                selectedDate[GregorianCalendar.YEAR] = day.year
                selectedDate[GregorianCalendar.MONTH] = day.month
                selectedDate[GregorianCalendar.DAY_OF_MONTH] = day.day
                selectedDate.time
                dayAdapter.clearPendingItem()
                dayAdapter.clearSelectedItem()

                // Because selectedDate keeps a time taken just before this check, today never
                // counts as future. Today and past days show errorVisibility; future days hide it.
                if (System.currentTimeMillis() < selectedDate.timeInMillis) {
                    viewModel.buttonVisibility.set(View.GONE)
                    viewModel.errorVisibility.set(View.GONE)
                } else {
                    viewModel.buttonVisibility.set(View.GONE)
                    viewModel.errorVisibility.set(View.VISIBLE)
                }

                viewModel.loadingVisibility.set(View.VISIBLE)
                // The socket request uses a 1-based month, and fetchLog below uses the 0-based
                // one.
                SocketHelper.INSTANCE.getOwnWorklogs(selectedDate[GregorianCalendar.YEAR], selectedDate[GregorianCalendar.MONTH] + 1, selectedDate[GregorianCalendar.DAY_OF_MONTH])
                viewModel.fetchLog(
                    selectedDate[GregorianCalendar.YEAR],
                    selectedDate[GregorianCalendar.MONTH],
                    selectedDate[GregorianCalendar.DAY_OF_MONTH]
                )
            }.onFailure {
                onAction(WorkLogEvent.ERROR, ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null))
            }
        } else if (action === WorkLogEvent.SAVE_MODIFIED) {
            kotlin.runCatching { data as WorkLog }.onSuccess { workLog ->
                log("SocketHelper", "modifyWorklogAndroid -> ${SocketHelper.INSTANCE.getGson().toJson(workLog)}")
                // The log is sent as its JSON form; the safe call skips sending when there is no
                // socket.
                SocketHelper.socket?.emit("modifyWorklogAndroid", SocketHelper.INSTANCE.getGson().toJson(workLog))
            }.onFailure {
                onAction(WorkLogEvent.ERROR, ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null))
            }
        } else if (action === WorkLogEvent.SAVE_CREATED_WORK_LOG) {
            // The view state is reset and the list refreshed before the create request is sent,
            // whether or not the data turns out valid.
            viewModel.buttonVisibility.set(View.GONE)
            viewModel.errorVisibility.set(View.VISIBLE)
            dayAdapter.updateItemsWithDiff()
            // The cast only checks that data is a Triple, read as check-in time, check-out time
            // and status id.
            kotlin.runCatching { data as Triple<Long, Long, Int> }.onSuccess {
                val checkIn = it.first
                val checkOut = it.second
                val statusId = it.third

                hashMapOf<String, Any>("checkIn" to checkIn, "checkOut" to checkOut, "statusId" to statusId).let { map ->
                    log("SocketHelper", "createWorklogAndroid -> ${SocketHelper.INSTANCE.getGson().toJson(map)}")
                    // Sent as a JSON object with keys checkIn, checkOut and statusId.
                    SocketHelper.socket?.emit("createWorklogAndroid", SocketHelper.INSTANCE.getGson().toJson(map))
                }
            }.onFailure {
                onAction(WorkLogEvent.ERROR, ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null))
            }
        } else if (action === WorkLogEvent.EDITOR_OPENED) {
            // The editor branch clears the selected item, while the delete branch below clears the
            // pending one.
            viewModel.errorVisibility.set(View.VISIBLE)
            viewModel.buttonVisibility.set(View.GONE)
            dayAdapter.updateItemsWithDiff()
            dayAdapter.clearSelectedItem()
        } else if (action === WorkLogEvent.DELETE_OPENED) {
            viewModel.errorVisibility.set(View.VISIBLE)
            viewModel.buttonVisibility.set(View.GONE)
            dayAdapter.updateItemsWithDiff()
            dayAdapter.clearPendingItem()
        } else if (action === WorkLogEvent.DELETE_WORK_LOG) {
            kotlin.runCatching { data as WorkLog }.onSuccess {
                // Only the log's id is sent for deletion.
                hashMapOf<String, Any>("id" to it.id).let { map ->
                    log("SocketHelper", "deleteWorklogAndroid -> ${SocketHelper.INSTANCE.getGson().toJson(map)}")
                    SocketHelper.socket?.emit("deleteWorklogAndroid", SocketHelper.INSTANCE.getGson().toJson(map))
                }
            }.onFailure {
                onAction(WorkLogEvent.ERROR, ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null))
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Routes socket errors into the ERROR branch of onAction, so they get the same dialog and
     * overlay handling.
     */
    override fun onError(error: hu.peltafen.tablogworker.model.error.Error) {
        onAction(WorkLogEvent.ERROR, error)
    }
}
