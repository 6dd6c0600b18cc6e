package hu.peltafen.tablogworker.view.main

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.SocketEventActivity
import app.databinding.ActivityMainBinding
import app.db.DbHandler
import app.dialogs.CreateReservationDialogFactory
import app.dialogs.DeleteReservationDialogFactory
import app.emergency.tasks.events.ActionListener
import app.meetings.ActionType
import app.meetings.MeetingViewModel
import app.messages.MessageAction
import app.messages.MessageViewModel
import app.nfc.NfcHelper
import app.socket.SocketHelper
import app.util.readString
import app.view.main.GuestsObserver
import app.view.main.DoorOpenedDialog
import app.view.main.HideLoadingRunnable
import app.view.main.MainViewModel
import app.view.main.MeetingAdapter
import app.view.main.MeetingsObserver
import app.view.main.MessageAdapter
import app.view.main.NetworkConnectedTask
import app.view.main.NetworkConnectingTask
import app.view.main.NetworkLostTask
import app.view.main.NetworkLostTask2
import app.view.main.NetworkReconnectingTask
import app.view.main.OpenDoorDialogListener
import app.view.main.OpenDoorSuccessTask
import app.view.main.PendingCheckInTask
import app.view.main.RefreshWorkTask
import app.view.main.ResetFlagRunnable
import app.view.main.ResetStatusTask
import app.view.main.ResetStatusTask2
import app.view.main.ShowPanelRunnable
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.model.data.Reservation
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.network.ConnectivityUtil
import java.io.File

/** The dashboard: the user, the work state and today's work time, parking, today's meetings and messages, the tiles. */
class MainActivity : SocketEventActivity(), ActionListener {

    /** A QR result is being processed (check-in by QR). */
    @JvmField var scanned = false
    /** Scroll the message list back to the start on its next update. */
    @JvmField var scanReady = false
    /** The camera stopped; a tap may restart scanning. */
    @JvmField var scanPending = false
    /** A door is being opened by NFC: no check-in dialog meanwhile. */
    @JvmField var nfcDiscoveryActive = false
    @JvmField var nfcDialog: Dialog? = null

    lateinit var binding: ActivityMainBinding
    val mainViewModel by lazy { MainViewModel(this) }
    // The splash/login load these into the app-wide store before the dashboard opens.
    val messagesViewModel by lazy { ViewModelProvider(getSessionStore()).get(MessageViewModel::class.java) }
    val meetingsViewModel by lazy { ViewModelProvider(getSessionStore()).get(MeetingViewModel::class.java) }
    val primaryAdapter by lazy { MessageAdapter(this, this) }
    val secondaryAdapter by lazy { MeetingAdapter(this, this) }

    private val dashboardReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE" -> {
                    runOnUiThread(ResetStatusTask(this@MainActivity))
                    runOnUiThread(ResetFlagRunnable(this@MainActivity))
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_BREAK_STARTED" -> runOnUiThread(ResetStatusTask2(this@MainActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_BREAK_ENDED" -> runOnUiThread(HideLoadingRunnable(this@MainActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS" -> runOnUiThread(RefreshWorkTask(this@MainActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MESSAGES" -> runOnUiThread(PendingCheckInTask(this@MainActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT" -> runOnUiThread(NetworkConnectedTask(this@MainActivity))
                "connecting" -> runOnUiThread(NetworkConnectingTask(this@MainActivity))
                "reconnecting" -> runOnUiThread(NetworkReconnectingTask(this@MainActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT" -> runOnUiThread(NetworkLostTask(this@MainActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR" -> runOnUiThread(NetworkLostTask2(this@MainActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS" -> runOnUiThread(OpenDoorSuccessTask(this@MainActivity, intent))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.setViewModel(mainViewModel)
        // sitesList is messages_pager, drawerList is guests_pager
        binding.sitesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.sitesList.adapter = primaryAdapter
        binding.drawerList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.drawerList.adapter = secondaryAdapter
        messagesViewModel.liveData.observe(this, GuestsObserver(this))
        meetingsViewModel.resultLiveData.observe(this, MeetingsObserver(this))
        onDataReady()
        onAction(MainViewModel.Action.RELOAD_MESSAGES)
        onAction(MainViewModel.Action.RELOAD_MEETINGS)
    }

    override fun onResume() {
        super.onResume()
        for (action in listOf("EVENT_WORK_LOG_UPDATE", "EVENT_BREAK_STARTED", "EVENT_BREAK_ENDED", "EVENT_UPDATE_MEETINGS",
            "EVENT_UPDATE_MESSAGES", "EVENT_CONNECT", "EVENT_DISCONNECT", "EVENT_CONNECT_ERROR")) {
            broadcastManager.registerReceiver(dashboardReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.$action"))
        }
        broadcastManager.registerReceiver(dashboardReceiver, IntentFilter("connecting"))
        broadcastManager.registerReceiver(dashboardReceiver, IntentFilter("reconnecting"))
        broadcastManager.registerReceiver(dashboardReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS"))
        handler.post(ShowPanelRunnable(this))
        mainViewModel.updateParkingState()
        mainViewModel.checkCompanySites(DbHandler.getInstance())
        mainViewModel.refreshCoolDown()
    }

    /** A door tag forwarded by NfcCatcherActivity. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        NfcHelper.handleNfcIntent(intent, handler, this)
    }

    override fun onPause() {
        super.onPause()
        broadcastManager.unregisterReceiver(dashboardReceiver)
    }

    /** The user, pictures and colours as the login/splash stored them. */
    override fun onDataReady() {
        (DbHandler.getInstance().getUser() as? User)?.let {
            mainViewModel.userNameText.set("${it.firstName} ${it.lastName}")
            mainViewModel.userDetailText.set(it.position)
            showFile(binding.hintIcon, it.filename)
        }
        showFile(binding.notificationIcon, companyLogoName())
        runCatching { binding.cameraIcon.setBackgroundColor(Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])) }
    }

    override fun onForeground() {
        onDataReady()
        mainViewModel.updateParkingState()
        mainViewModel.refreshCoolDown()
    }

    override fun onError(error: Error) {
        showErrorDialog(error.message)
    }

    /** Shows the socket's state in the banner. */
    fun refreshConnectionState() {
        handler.post(
            when {
                SocketHelper.INSTANCE.isConnected -> NetworkConnectedTask(this)
                ConnectivityUtil.isConnected(this) -> NetworkConnectingTask(this)
                else -> NetworkLostTask(this)
            }
        )
    }

    /** Ends a QR scan session; the scan joins with the check-in by QR. */
    fun scheduleUiRefresh() {}

    override fun onAction(obj: Any?, obj2: Any?) {
        val vm = mainViewModel
        when (obj) {
            MainViewModel.Action.UPDATE_WORK_STATE -> showWorkState()
            MainViewModel.Action.CHECK_COOL_DOWN -> {
                val visibility = if (vm.workState == WorkState.CLOSED) View.VISIBLE else View.GONE
                findViewById<View>(R.id.cool_down_icon).visibility = visibility
                findViewById<View>(R.id.cool_down_label).visibility = visibility
            }
            MainViewModel.Action.ERROR -> (obj2 as? Error)?.let { onError(it) }
            MainViewModel.Action.PARKING_UPDATE_RESERVATION_ACTION -> {
                vm.parkingLayoutVisibility.set(View.VISIBLE)
                binding.hintLabel.text = (obj2 as? Reservation)?.parkingPlace ?: getString(R.string.main_parking_none_label)
            }
            MainViewModel.Action.RELOAD_MESSAGES -> {
                vm.messagesErrorVisibility.set(View.GONE)
                vm.messagesContainerVisibility.set(View.VISIBLE)
                messagesViewModel.load(1)
            }
            MainViewModel.Action.RELOAD_MEETINGS -> {
                vm.meetingsErrorVisibility.set(View.GONE)
                vm.meetingsContainerVisibility.set(View.VISIBLE)
                meetingsViewModel.load(null, null)
            }
            MainViewModel.Action.PARKING_CREATE_ACTION -> CreateReservationDialogFactory.INSTANCE.create(this, this).show()
            MainViewModel.Action.PARKING_DELETE_ACTION ->
                DeleteReservationDialogFactory.create(DeleteReservationDialogFactory.INSTANCE, this, this, 0).show()
            NfcHelper.NfcDiscoveryState.NFC_DISCOVERY_START, MainViewModel.Action.NFC_DISCOVERY_START -> {
                nfcDiscoveryActive = true
                OpenDoorDialogListener(this).onClick(null)
            }
            NfcHelper.NfcDiscoveryState.NFC_DISCOVERY_END, NfcHelper.NfcDiscoveryState.NFC_DISCOVERY_POST_END,
            MainViewModel.Action.NFC_DISCOVERY_END, MainViewModel.Action.NFC_DISCOVERY_POST_END -> {
                nfcDiscoveryActive = false
                nfcDialog?.dismiss()
            }
            NfcHelper.NfcDiscoveryState.NFC_DISCOVERY_ERROR -> {
                nfcDiscoveryActive = false
                nfcDialog?.dismiss()
                showErrorDialog(getString(R.string.main_door_opening_error))
            }
            "hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS" -> {
                nfcDialog?.dismiss()
                runOnUiThread(DoorOpenedDialog(this, obj2))
            }
            MainViewModel.Action.WORK_LOG -> open("worklog.WorkLogActivity")
            MainViewModel.Action.COLLEAGUES -> open("colleagues.ColleaguesActivity")
            MainViewModel.Action.GUESTS, MainViewModel.Action.MEETINGS -> open("meetings.MeetingsActivity")
            MainViewModel.Action.SEND_INVITES -> open("invite.InviteActivity")
            MainViewModel.Action.MESSAGES -> open("messages.MessagesActivity")
            MainViewModel.Action.SETTINGS -> open("profile.ProfileActivity")
            ActionType.MEETING_SELECTED -> open("meetingdetail.MeetingDetailActivity") { putExtra("meeting", obj2 as Meeting) }
            MessageAction.OPEN -> open("messagedetail.MessageDetailActivity") { putExtra("message", obj2 as Message) }
            else -> {}
        }
    }

    /** Starts a screen of hu.peltafen.tablogworker.view by its class name. */
    private fun open(screen: String, extras: Intent.() -> Unit = {}) =
        startActivity(Intent().setClassName(this, "hu.peltafen.tablogworker.view.$screen").apply(extras))

    /** The work-log buttons for the state, the state's name and today's work and break time. */
    private fun showWorkState() {
        val vm = mainViewModel
        val state = vm.workState
        val working = state == WorkState.CHECKED_IN || state == WorkState.CHECKED_IN_MANUALLY || state == WorkState.BUSY
        vm.workLogVisibility.set(View.VISIBLE)
        vm.workProgressVisibility.set(View.GONE)
        vm.breakProgressVisibility.set(View.GONE)
        vm.workStartActionVisibility.set(if (state == WorkState.CHECKED_OUT) View.VISIBLE else View.GONE)
        vm.workStopActionVisibility.set(if (working || state == WorkState.ON_BREAK) View.VISIBLE else View.GONE)
        vm.workAwayActionVisibility.set(if (state == WorkState.ABSENCE) View.VISIBLE else View.GONE)
        vm.breakStopActionVisibility.set(if (state == WorkState.ON_BREAK) View.VISIBLE else View.GONE)
        vm.breakStartActionVisibility.set(if (state == WorkState.ON_BREAK || state == WorkState.CLOSED) View.GONE else View.VISIBLE)
        vm.breakStartActionAlpha.set(if (working) 1f else 0.4f)
        binding.bottomLabel.setText(
            when (state) {
                WorkState.CHECKED_IN -> R.string.main_work_state_checked_in
                WorkState.CHECKED_IN_MANUALLY -> R.string.main_work_state_checked_in_manually
                WorkState.ON_BREAK -> R.string.main_work_state_on_break
                WorkState.ABSENCE -> R.string.main_work_state_absence
                WorkState.BUSY -> R.string.main_work_state_busy
                WorkState.CLOSED -> R.string.main_work_state_closed
                else -> R.string.main_work_state_checked_out
            }
        )
        val (work, pause) = vm.calculateWorkTimes()
        binding.bottomSubLabel.text = getString(R.string.main_work_time_label, hoursMinutes(work), hoursMinutes(pause))
    }

    private fun hoursMinutes(ms: Long) = String.format("%d:%02d", ms / 3600000, ms / 60000 % 60)

    private fun companyLogoName(): String? {
        val db = DbHandler.getInstance()
        return runCatching {
            db.readableDatabase.query(db.companyTable, null, null, null, null, null, null).use {
                if (it.moveToFirst()) it.readString(db.companyLogoColumn) else null
            }
        }.getOrNull()
    }

    /** A picture the login/splash downloaded into the app's files. */
    private fun showFile(view: ImageView, name: String?) {
        if (name.isNullOrEmpty()) return
        val bytes = File(filesDir, name).takeIf { it.isFile }?.readBytes() ?: return
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { view.setImageBitmap(it) }
    }
}
