/*
 * Holds the observable state behind the main worker screen and fills it from the local database
 * and the socket connection. Data-binding fields carry visibility flags and texts. Methods read
 * cached work logs, the user's absence period, company sites and parking reservations, set those
 * flags, and report results to the injected ActionListener as Action values. Check-out and break
 * requests go out as socket events. The work state is only recomputed by refreshWorkState, so
 * listeners should read workState after it runs, as refreshCoolDown ensures.
 */
package app.view.main

import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.emergency.tasks.events.ActionListener
import app.db.DbHandler
import app.network.dao.DaoResolver
import app.socket.SocketHelper
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import com.google.gson.Gson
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

    /**
     * Event codes handed to callback.onAction; this class sends UPDATE_WORK_STATE, CHECK_COOL_DOWN
     * and PARKING_UPDATE_RESERVATION_ACTION, and the check-out extension sends CHECK_OUT and
     * ERROR.
     */
    enum class Action {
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

    @JvmField val callback: ActionListener = callback
    /**
     * Checked at the start of checkOutManually and startBreak; while true both return before
     * touching any flag or emitting. Nothing in this class sets it.
     */
    @JvmField var isBusy = false

    @JvmField val userNameText = ObservableField<String>("")
    @JvmField val userDetailText = ObservableField<String>("")
    @JvmField val headerText = ObservableField<String>("")

    @JvmField val workStartActionVisibility = ObservableInt(View.GONE)
    @JvmField val workStopActionVisibility = ObservableInt(View.GONE)
    @JvmField val workProgressVisibility = ObservableInt(View.GONE)
    @JvmField val breakStartActionVisibility = ObservableInt(View.GONE)
    @JvmField val breakStopActionVisibility = ObservableInt(View.GONE)
    @JvmField val breakStartActionAlpha = ObservableFloat(0.4f)
    @JvmField val workAwayActionVisibility = ObservableInt(View.GONE)
    @JvmField val parkingLayoutVisibility = ObservableInt(View.GONE)
    @JvmField val guestVisibility = ObservableInt(View.GONE)
    @JvmField val headerIconsVisibility = ObservableInt(View.GONE)
    @JvmField val noMessagesVisibility = ObservableInt(View.GONE)
    @JvmField val noMeetingsVisibility = ObservableInt(View.GONE)
    @JvmField val messagesErrorVisibility = ObservableInt(View.GONE)
    @JvmField val meetingsErrorVisibility = ObservableInt(View.GONE)
    @JvmField val messagesContainerVisibility = ObservableInt(View.GONE)
    @JvmField val meetingsContainerVisibility = ObservableInt(View.GONE)
    @JvmField val absenceVisibility = ObservableInt(View.GONE)
    @JvmField val busyVisibility = ObservableInt(View.GONE)
    @JvmField val fourthText = ObservableField<String>("")
    @JvmField val workLogVisibility = ObservableInt(View.GONE)
    @JvmField val sendInviteVisibility = ObservableInt(View.GONE) // 有可邀请访客的站点时显示
    @JvmField val breakProgressVisibility = ObservableInt(View.GONE)
    @JvmField val parkingContainerVisibility = ObservableInt(View.GONE)
    @JvmField val parkingActionVisibility = ObservableInt(View.GONE)
    @JvmField val parkingCancelActionVisibility = ObservableInt(View.GONE)

    /**
     * Starts as CHECKED_OUT and is overwritten only by refreshWorkState, so it holds the last
     * computed value until that runs again.
     */
    @JvmField var workState: WorkState = WorkState.CHECKED_OUT

    /**
     * Shows the send-invite action only when at least one cached company site allows inviting; a
     * null or empty cache and a list with no inviting site both hide it. Runs on the IO
     * dispatcher, so the flag changes after this method has returned.
     */
    fun checkCompanySites(db: DbHandler) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = DaoResolver.readCachedCompanySites(db)
            if (!list.isNullOrEmpty()) {
                val filtered = list.filter { it.isAbleToInvite }
                if (!filtered.isNullOrEmpty()) {
                    sendInviteVisibility.set(View.VISIBLE)
                } else {
                    sendInviteVisibility.set(View.GONE)
                }
            } else sendInviteVisibility.set(View.GONE)
        }
    }

    fun checkOutManually() {
        if (isBusy) return
        // The progress indicator replaces every work and break action before the connectivity
        // check, so this switch happens even when no event is sent.
        workProgressVisibility.set(View.VISIBLE)
        workStartActionVisibility.set(View.GONE)
        workStopActionVisibility.set(View.GONE)
        breakStartActionVisibility.set(View.GONE)
        breakStopActionVisibility.set(View.GONE)
        workAwayActionVisibility.set(View.GONE)
        // With no connection the method returns here; a null socket also makes the emit below do
        // nothing.
        if (!ConnectivityUtil.isConnected(SocketHelper.context)) return
        log("SocketHelper", "checkOutWorkerManualv3")
        SocketHelper.socket?.emit("checkOutWorkerManualv3")
    }

    /** Starts a break of the given length (ms, as the break dialog gives it): startBreakWorkerv3 {"duration": ms}. */
    fun startBreak(duration: Long) {
        if (isBusy) return
        breakProgressVisibility.set(View.VISIBLE)
        breakStartActionVisibility.set(View.GONE)
        breakStopActionVisibility.set(View.GONE)
        workAwayActionVisibility.set(View.GONE)
        workStartActionVisibility.set(View.GONE)
        workStopActionVisibility.set(View.GONE)
        if (!ConnectivityUtil.isConnected(SocketHelper.context)) return
        log("SocketHelper", "startBreakWorkerv3 - $duration")
        // Gson turns the map into a JSON object, so a duration of 90000 is sent as
        // {"duration":90000}.
        SocketHelper.socket?.emit("startBreakWorkerv3", Gson().toJson(mapOf("duration" to duration)))
    }

    /**
     * Sums today's logs, chosen by the current calendar's year, month and day, into a pair of
     * (work time, break time). Automatic and manual check-ins both count as work; other statuses
     * are ignored. A log whose checkOut is null or 0 is still open and is measured up to now.
     * Example: a check-in from 1000 to 4000 and an open break begun at 5000, with now at 6000,
     * gives (3000, 1000).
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
                // A null checkIn throws inside runCatching, so only that log is skipped; abs keeps
                // a reversed interval positive.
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

    /**
     * Shows or hides the parking area from the stored module state and reports today's
     * reservation, if any, as PARKING_UPDATE_RESERVATION_ACTION. A state other than 0, 1 or 2
     * changes nothing and sends no callback.
     */
    fun updateParkingState() {
        val action = Action.PARKING_UPDATE_RESERVATION_ACTION
        runCatching {
            DbHandler.getInstance().getParkingModuleState()
        }.onSuccess { state ->
            // 停车模块状态: 0 隐藏停车区域, 1 和 2 显示停车区域
            when (state) {
                0 -> {
                    parkingActionVisibility.set(View.GONE)
                    parkingCancelActionVisibility.set(View.GONE)
                    parkingContainerVisibility.set(View.GONE)
                }
                // With no reservations, or when they cannot be read, the reserve action shows and
                // the listener gets no reservation.
                1 -> {
                    parkingContainerVisibility.set(View.VISIBLE)
                    runCatching {
                        DbHandler.getInstance().getReservations()
                    }.onSuccess { reservations ->
                        if (reservations.isNullOrEmpty()) {
                            parkingActionVisibility.set(View.VISIBLE)
                            parkingCancelActionVisibility.set(View.GONE)
                            callback.onAction(action)
                        } else {
                            // Passes the reservation dated today, or null when none is; date is
                            // read as seconds and scaled to milliseconds for isToday.
                            callback.onAction(
                                action,
                                reservations.firstOrNull {
                                    DateUtils.isToday(it.date * 1000)
                                }
                            )
                            // The buttons depend on tomorrow, not today: a reservation for
                            // tomorrow shows the cancel action, otherwise the reserve action
                            // shows.
                            val tomorrow = GregorianCalendar()
                            tomorrow.add(Calendar.DAY_OF_MONTH, 1)
                            val tomorrowParking =
                                reservations.firstOrNull {
                                    TimeUtils.INSTANCE.isSameDate(
                                        tomorrow.timeInMillis,
                                        it.date * 1000
                                    )
                                }
                            if (tomorrowParking == null) {
                                parkingActionVisibility.set(View.VISIBLE)
                                parkingCancelActionVisibility.set(View.GONE)
                            } else {
                                parkingActionVisibility.set(View.GONE)
                                parkingCancelActionVisibility.set(View.VISIBLE)
                            }
                        }
                    }.onFailure {
                        parkingActionVisibility.set(View.VISIBLE)
                        parkingCancelActionVisibility.set(View.GONE)
                        callback.onAction(action)
                    }
                }
                // The area is shown but both action buttons stay hidden; only today's reservation
                // is reported.
                2 -> {
                    parkingActionVisibility.set(View.GONE)
                    parkingCancelActionVisibility.set(View.GONE)
                    parkingContainerVisibility.set(View.VISIBLE)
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
            parkingActionVisibility.set(View.GONE)
            parkingCancelActionVisibility.set(View.GONE)
            parkingContainerVisibility.set(View.GONE)
        }
    }

    /**
     * Derives workState from the active work log, lets a current absence period override it, and
     * always ends by sending UPDATE_WORK_STATE.
     */
    fun refreshWorkState() {
        runCatching {
            // A null result or one that is not a WorkLog fails the cast and lands in onFailure,
            // giving CHECKED_OUT.
            DbHandler.getInstance().getActiveWorkLog() as WorkLog
        }.onSuccess { log: WorkLog ->
            log("MainViewModel", "work log -> $log")
            workState = when (log.statusId) {
                WorkState.CHECKED_IN.code -> {
                    // A check-in whose checkOut falls today becomes CLOSED; a checkOut on an
                    // earlier day, or none, keeps CHECKED_IN.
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
            // Away only when both awayFrom and awayTo are set and now lies inclusively between
            // them; a missing user or bound, or any exception, keeps the state from the log.
            // Example: awayFrom 100, awayTo 200, now 150 gives ABSENCE.
            val awayFrom = (DbHandler.getInstance().getUser() as? User)?.awayFrom != null
            if (awayFrom && (DbHandler.getInstance().getUser() as? User)?.awayTo != null)
                System.currentTimeMillis() in (DbHandler.getInstance().getUser() as? User)!!.awayFrom!!..(DbHandler.getInstance().getUser() as? User)!!.awayTo!!
            else false
        }.onSuccess { isAway ->
            if (isAway) {
                workState = WorkState.ABSENCE
            }
        }
        callback.onAction(Action.UPDATE_WORK_STATE)
    }

    fun refreshCoolDown() {
        // workState is refreshed and UPDATE_WORK_STATE sent before CHECK_COOL_DOWN reaches the
        // listener.
        refreshWorkState()
        callback.onAction(Action.CHECK_COOL_DOWN)
    }

    /**
     * Queries the database on every read and returns the active log untyped, so callers must cast
     * it.
     */
    val currentWorkLog: Any?
        get() {
            return DbHandler.getInstance().getActiveWorkLog()
        }

}
