package app.view.main

import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.emergency.tasks.events.ActionListener
import app.db.DbHandler
import app.network.dao.DaoResolver
import app.socket.SocketHelper
import f.k.i
import f.k.j
import f.k.k
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.network.ConnectivityUtil
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.util.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.abs

class MainViewModel(callback: ActionListener) : BaseViewModel() {

    enum class MainEvent {
        ERROR,
        WORK_LOG,
        COLLEAGUES,
        GUESTS,
        SEND_INVITES,
        MEETINGS,
        MESSAGES,
        SETTINGS,
        CAMERA_HINT,
        CHECK_COOL_DOWN,
        CHECK_OUT,
        UPDATE_WORK_STATE,
        RELOAD_MESSAGES,
        RELOAD_MEETINGS,
        NFC_DISCOVERY_START,
        NFC_DISCOVERY_POST_END,
        NFC_DISCOVERY_END,
        START_BREAK,
        PARKING_CREATE_ACTION,
        PARKING_DELETE_ACTION,
        PARKING_UPDATE_RESERVATION_ACTION
    }

    val callback: ActionListener = callback
    var isBusy = false

    val firstText = i("")
    val secondText = i("")
    val thirdText = i("")

    val checkInVisibility = k(View.GONE)
    val checkOutVisibility = k(View.GONE)
    val breakVisibility = k(View.GONE)
    val manualCheckInVisibility = k(View.GONE)
    val manualCheckOutVisibility = k(View.GONE)
    val disabledAlpha = j(0.4f)
    val overtimeVisibility = k(View.GONE)
    val reservationVisibility = k(View.GONE)
    val guestVisibility = k(View.GONE)
    val colleagueVisibility = k(View.GONE)
    val meetingVisibility = k(View.GONE)
    val messageVisibility = k(View.GONE)
    val settingsVisibility = k(View.GONE)
    val cameraHintVisibility = k(View.GONE)
    val nfcVisibility = k(View.GONE)
    val breakStartVisibility = k(View.GONE)
    val absenceVisibility = k(View.GONE)
    val busyVisibility = k(View.GONE)
    val fourthText = i("")
    val startVisibility = k(View.GONE)
    val inviteVisibility = k(View.GONE) // 有可邀请访客的站点时显示
    val cameraVisibility = k(View.GONE)
    val parkingVisibility = k(View.GONE)
    val parkingFirstVisibility = k(View.GONE)
    val parkingSecondVisibility = k(View.GONE)

    var workState: WorkState = WorkState.CHECKED_OUT

    fun checkCompanySites(db: DbHandler) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = DaoResolver.readCachedCompanySites(db)
            // A null or empty site list and a list with no inviting site both end in GONE.
            if (!list.isNullOrEmpty()) {
                val filtered = list.filter { it.isAbleToInvite() }
                if (!filtered.isNullOrEmpty()) {
                    inviteVisibility.e(View.VISIBLE)
                } else {
                    inviteVisibility.e(View.GONE)
                }
            } else inviteVisibility.e(View.GONE)
        }
    }

    fun checkOutManually() {
        // A busy state ignores the request completely, leaving every visibility unchanged.
        if (isBusy) return
        // The visibilities are switched before the connectivity check, so offline the screen still
        // moves to the break layout but nothing is sent.
        breakVisibility.e(View.VISIBLE)
        checkInVisibility.e(View.GONE)
        checkOutVisibility.e(View.GONE)
        manualCheckInVisibility.e(View.GONE)
        manualCheckOutVisibility.e(View.GONE)
        overtimeVisibility.e(View.GONE)
        if (!ConnectivityUtil.isConnected(SocketHelper.context)) return
        log("SocketHelper", "checkOutWorkerManualv3")
        SocketHelper.socket?.a("checkOutWorkerManualv3")
    }

    /**
     * Returns today's work and break totals in milliseconds. CHECKED_IN and CHECKED_IN_MANUALLY
     * both count as work; other statuses add nothing.
     */
    fun calculateWorkTimes(): Pair<Long, Long> {
        var workTime = 0L
        var breakTimeInM = 0L
        val calendar = GregorianCalendar()
        DbHandler.getInstance().getWorkLogsForDay(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).forEach { log: WorkLog ->
            if (log.statusId == WorkState.ON_BREAK.code)
                // A log with a null checkIn throws on the non-null assertion and is skipped by
                // runCatching. A null or zero checkOut means the log is still open, so it is
                // measured up to now. For example, a break started at 9:00 and read at 10:30 adds
                // 5,400,000.
                runCatching {
                    breakTimeInM += abs(
                        (if (log.checkOut != null && log.checkOut != 0L) log.checkOut!!
                        else System.currentTimeMillis()) - log.checkIn!!
                    )
                }
            else if (log.statusId == WorkState.CHECKED_IN.code)
                runCatching {
                    workTime += abs(
                        (if (log.checkOut != null && log.checkOut != 0L) log.checkOut!!
                        else System.currentTimeMillis()) - log.checkIn!!
                    )
                }
            else if (log.statusId == WorkState.CHECKED_IN_MANUALLY.code)
                runCatching {
                    workTime += abs(
                        (if (log.checkOut != null && log.checkOut != 0L) log.checkOut!!
                        else System.currentTimeMillis()) - log.checkIn!!
                    )
                }
        }
        return Pair(workTime, breakTimeInM)
    }

    fun updateParkingState() {
        val action = MainEvent.PARKING_UPDATE_RESERVATION_ACTION
        runCatching {
            DbHandler.getInstance().getParkingModuleState()
        }.onSuccess { state ->
            // 停车模块状态: 0 隐藏停车区域, 1 和 2 显示停车区域
            when (state) {
                0 -> {
                    parkingFirstVisibility.e(View.GONE)
                    parkingSecondVisibility.e(View.GONE)
                    parkingVisibility.e(View.GONE)
                }
                1 -> {
                    parkingVisibility.e(View.VISIBLE)
                    runCatching {
                        DbHandler.getInstance().getReservations()
                    }.onSuccess { reservations ->
                        if (reservations.isNullOrEmpty()) {
                            parkingFirstVisibility.e(View.VISIBLE)
                            parkingSecondVisibility.e(View.GONE)
                            // The listener is notified in every branch of states 1 and 2. It gets
                            // today's reservation, or null when there is none.
                            callback.onAction(action)
                        } else {
                            callback.onAction(
                                action,
                                reservations.firstOrNull {
                                    // Dates are multiplied by 1000 because isToday and the
                                    // calendar work in milliseconds.
                                    DateUtils.isToday(it.date * 1000)
                                }
                            )
                            val tomorrow = GregorianCalendar()
                            tomorrow.add(Calendar.DAY_OF_MONTH, 1)
                            val tomorrowParking =
                                reservations.firstOrNull {
                                    TimeUtils.isSameDate(
                                        tomorrow.timeInMillis,
                                        it.date * 1000
                                    )
                                }
                            // In state 1, the second area is shown only when a reservation exists
                            // for tomorrow.
                            if (tomorrowParking == null) {
                                parkingFirstVisibility.e(View.VISIBLE)
                                parkingSecondVisibility.e(View.GONE)
                            } else {
                                parkingFirstVisibility.e(View.GONE)
                                parkingSecondVisibility.e(View.VISIBLE)
                            }
                        }
                    }.onFailure {
                        parkingFirstVisibility.e(View.VISIBLE)
                        parkingSecondVisibility.e(View.GONE)
                        callback.onAction(action)
                    }
                }
                2 -> {
                    parkingFirstVisibility.e(View.GONE)
                    parkingSecondVisibility.e(View.GONE)
                    parkingVisibility.e(View.VISIBLE)
                    runCatching {
                        DbHandler.getInstance().getReservations()
                    }.onSuccess { reservations ->
                        if (reservations.isNullOrEmpty()) {
                            callback.onAction(action)
                        } else {
                            callback.onAction(
                                action,
                                reservations.firstOrNull {
                                    DateUtils.isToday(it.date * 1000)
                                }
                            )
                        }
                    }.onFailure {
                        callback.onAction(action)
                    }
                }
            }
        }.onFailure {
            // A failure to read the module state hides the whole parking area.
            parkingFirstVisibility.e(View.GONE)
            parkingSecondVisibility.e(View.GONE)
            parkingVisibility.e(View.GONE)
        }
    }

    fun refreshWorkState() {
        runCatching {
            // A null or non-WorkLog active log fails the cast and falls back to CHECKED_OUT.
            DbHandler.getInstance().activeWorkLog as WorkLog
        }.onSuccess { log: WorkLog ->
            log("MainViewModel", "work log -> $log")
            workState = when (log.statusId) {
                WorkState.CHECKED_IN.code -> {
                    // A check-out recorded today closes the day. A check-out from an earlier day
                    // keeps the checked-in state.
                    if (log.checkOut != null && log.checkOut != 0L && DateUtils.isToday(log.checkOut!!)) WorkState.CLOSED else WorkState.CHECKED_IN
                }
                WorkState.CHECKED_IN_MANUALLY.code -> {
                    if (log.checkOut != null && log.checkOut != 0L && DateUtils.isToday(log.checkOut!!)) WorkState.CLOSED else WorkState.CHECKED_IN_MANUALLY
                }
                WorkState.ON_BREAK.code -> WorkState.ON_BREAK
                WorkState.ABSENCE.code -> WorkState.ABSENCE
                WorkState.BUSY.code -> WorkState.BUSY
                else -> WorkState.CHECKED_OUT
            }
        }.onFailure {
            log("MainViewModel", "work log -> failed to retrieve")
            workState = WorkState.CHECKED_OUT
        }
        runCatching {
            // An away range covering now overrides whatever state the work log gave. Both ends are
            // inclusive. If either end is missing or an exception occurs, the state is left
            // unchanged.
            val awayFrom = (DbHandler.getInstance().user as? User)?.awayFrom != null
            if (awayFrom && (DbHandler.getInstance().user as? User)?.awayTo != null)
                System.currentTimeMillis() in (DbHandler.getInstance().user as? User)!!.awayFrom!!..(DbHandler.getInstance().user as? User)!!.awayTo!!
            else false
        }.onSuccess { isAway ->
            if (isAway) {
                workState = WorkState.ABSENCE
            }
        }
        // The listener is always notified, even when both lookups failed.
        callback.onAction(MainEvent.UPDATE_WORK_STATE)
    }

    fun refreshCoolDown() {
        // The state is refreshed first so that the cool-down listener sees the current state.
        refreshWorkState()
        callback.onAction(MainEvent.CHECK_COOL_DOWN)
    }

    val currentWorkLog: Any?
        get() {
            return DbHandler.getInstance().activeWorkLog
        }

}
