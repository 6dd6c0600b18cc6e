/*
 * Drives the dashboard screen. It binds a MainViewModel to the layout and shows message and
 * meeting lists from view models kept in the session store. It also reacts to socket broadcasts,
 * QR scans, NFC door events and its own view model's actions. Broadcast receivers are registered
 * in onResume and dropped in onPause, and each action runs a task on the UI thread. onAction is
 * the one dispatcher for view-model actions, dialog answers, NFC states and list taps. The camera
 * feeds a QR-only barcode detector that uses the scanned flag to handle one code at a time. The
 * break and end-work dialogs report back through onAction or the view model.
 */
package hu.peltafen.tablogworker.view.main

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.SocketEventActivity
import app.databinding.ActivityMainBinding
import app.databinding.FormBinding
import app.databinding.ItemSummaryBinding
import app.db.DbHandler
import app.dialogs.CommonDialogFactory
import app.dialogs.DismissDialogListener
import app.dialogs.Duration5MinClickListener
import app.dialogs.Duration60ClickListener
import app.dialogs.HideKeyboardClickListener
import app.dialogs.HideKeyboardDismissListener
import app.dialogs.PositiveDurationConfirmListener
import app.dialogs.ShowKeyboardDurationListener
import app.dialogs.TenMinuteSelectListener
import app.dialogs.ThirtyMinuteSelectListener
import app.dialogs.CreateReservationDialogFactory
import app.dialogs.DeleteReservationDialogFactory
import app.emergency.tasks.events.ActionListener
import app.meetings.ActionType
import app.meetings.MeetingViewModel
import app.messages.MessageAction
import app.messages.MessageViewModel
import app.nfc.NfcHelper
import app.pelsaza.SessionPrefs
import app.socket.SocketHelper
import app.util.readString
import app.view.main.CheckOutSuccessTask
import app.view.main.GuestsObserver
import app.view.main.HideProgressTask
import app.view.main.PlaceCheckInDialogTask
import app.view.main.QrCodeDetectedTask
import app.view.main.RoundPreviewRunnable
import app.view.main.ScanClickListener
import app.view.main.SetScanningRunnable
import app.view.main.StartCameraRunnable
import app.view.main.StopCameraRunnable
import app.view.main.WorkStateDialogTask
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
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.model.data.Reservation
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.network.ConnectivityUtil
import java.io.File
import kotlin.jvm.internal.Ref
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity
import hu.peltafen.tablogworker.view.invite.InviteActivity
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity
import hu.peltafen.tablogworker.view.meetings.MeetingsActivity
import hu.peltafen.tablogworker.view.messagedetail.MessageDetailActivity
import hu.peltafen.tablogworker.view.messages.MessagesActivity
import hu.peltafen.tablogworker.view.profile.ProfileActivity
import hu.peltafen.tablogworker.view.tutorial.TutorialActivity
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity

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
    /**
     * The open-door dialog, if one is showing; the null-safe dismiss calls let every end, error
     * and success path run when it is null.
     */
    @JvmField var nfcDialog: Dialog? = null

    lateinit var binding: ActivityMainBinding
    /**
     * lazy, so it is built on first use in onCreate, when this activity can already be passed in.
     */
    val mainViewModel by lazy { MainViewModel(this) }
    // The splash/login load these into the app-wide store before the dashboard opens.
    val messagesViewModel by lazy { ViewModelProvider(getSessionStore()).get(MessageViewModel::class.java) }
    /**
     * Asking the same store for the same class returns the same instance each time, so these lists
     * are shared with any screen using that store.
     */
    val meetingsViewModel by lazy { ViewModelProvider(getSessionStore()).get(MeetingViewModel::class.java) }
    val primaryAdapter by lazy { MessageAdapter(this, this) }
    val secondaryAdapter by lazy { MeetingAdapter(this, this) }

    // Check-in by QR: the camera preview feeds the barcode detector, whose processor takes the first QR code of a frame.
    lateinit var cameraSource: CameraSource
    @JvmField val qrCodeProcessor = object : Detector.Processor<Barcode> {
        override fun receiveDetections(detections: Detector.Detections<Barcode>) {
            val codes = detections.detectedItems
            // Frames with no code, and frames that arrive while a code is still being handled, are
            // dropped.
            if (codes.size() == 0 || scanned) return
            // Set before posting, so frames that arrive before QrCodeDetectedTask runs are ignored
            // until something clears the flag.
            scanned = true
            // Only the first detected code is used; valueAt(0) indexes the SparseArray by
            // position, not by key, and the work moves to the UI thread.
            runOnUiThread(QrCodeDetectedTask(codes.valueAt(0), this@MainActivity))
        }

        // Nothing to free; the detector and camera are released through cameraSource in onDestroy.
        override fun release() {}
    }
    /** Ends a scan that found nothing, 6 s after the camera started. */
    @JvmField val refreshRunnable: Runnable = HideProgressTask(this)

    /**
     * Maps each broadcast action to a task run on the UI thread; actions not listed are ignored.
     * Only the door-success task also gets the intent, for its extras. The strings here must match
     * the IntentFilters registered in onResume.
     */
    private val dashboardReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE" -> {
                    // Both are queued in this order, so the status reset runs before the flag
                    // reset.
                    runOnUiThread(ResetStatusTask(this@MainActivity))
                    runOnUiThread(ResetFlagRunnable(this@MainActivity))
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_SUCCESS" -> runOnUiThread(WorkStateDialogTask(this@MainActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_PLACE_SUCCESS" -> runOnUiThread(PlaceCheckInDialogTask(this@MainActivity))
                "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_OUT_WORKER_SUCCESS" -> runOnUiThread(CheckOutSuccessTask(this@MainActivity))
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
        // The observers are tied to this activity's lifecycle, so list updates stop on destroy.
        messagesViewModel.liveData.observe(this, GuestsObserver(this))
        meetingsViewModel.resultLiveData.observe(this, MeetingsObserver(this))
        // QR_CODE only, so other barcode types never reach qrCodeProcessor.
        val detector = BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build()
        detector.setProcessor(qrCodeProcessor)
        // Built but not started; StartCameraRunnable starts it only after the camera permission is
        // granted.
        cameraSource = CameraSource.Builder(this, detector).setAutoFocusEnabled(true).build()
        binding.roundPreview.setOnClickListener(ScanClickListener(this))
        // Posting to the view defers the work until after onCreate, once the view is attached and
        // has its size.
        binding.roundPreview.post(RoundPreviewRunnable(this))
        // Fills the header from the database before the first reloads are requested.
        onDataReady()
        onAction(MainViewModel.Action.RELOAD_MESSAGES)
        onAction(MainViewModel.Action.RELOAD_MEETINGS)
        // After onResume, whose receivers take the door's answer.
        if (savedInstanceState == null) handler.post { handleIntent(intent) }
        // The tutorial, once: the first time a signed-in user reaches the dashboard on this device. Its home comes back here.
        if (savedInstanceState == null && !SessionPrefs.sharedPref.getBoolean("tutorial_shown", false)) {
            // The flag is written before the tutorial opens, so leaving it early never shows it
            // again.
            SessionPrefs.editPref.putBoolean("tutorial_shown", true).apply()
            open(TutorialActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each action gets its own IntentFilter on the same receiver; the single
        // unregisterReceiver call in onPause removes them all.
        for (action in listOf("EVENT_WORK_LOG_UPDATE", "EVENT_BREAK_STARTED", "EVENT_BREAK_ENDED", "EVENT_UPDATE_MEETINGS",
            "EVENT_UPDATE_MESSAGES", "EVENT_CONNECT", "EVENT_DISCONNECT", "EVENT_CONNECT_ERROR")) {
            broadcastManager.registerReceiver(dashboardReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.$action"))
        }
        // These two actions have no package prefix, matching the bare strings the receiver
        // compares against.
        broadcastManager.registerReceiver(dashboardReceiver, IntentFilter("connecting"))
        broadcastManager.registerReceiver(dashboardReceiver, IntentFilter("reconnecting"))
        for (action in listOf("EVENT_CHECK_IN_WORKER_SUCCESS", "EVENT_CHECK_IN_WORKER_PLACE_SUCCESS", "EVENT_CHECK_OUT_WORKER_SUCCESS")) {
            broadcastManager.registerReceiver(dashboardReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.$action"))
        }
        // Posted, so it runs after onResume returns rather than inside it.
        handler.post(SetScanningRunnable(this))
        broadcastManager.registerReceiver(dashboardReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS"))
        handler.post(ShowPanelRunnable(this))
        // Parking, company sites and cool-down are refreshed on every resume, since they may have
        // changed while paused.
        mainViewModel.updateParkingState()
        mainViewModel.checkCompanySites(DbHandler.getInstance())
        mainViewModel.refreshCoolDown()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // onCreate handles the launch intent only on a fresh start, so a recreation does not
        // replay it; every new intent that arrives later is handled here.
        handleIntent(intent)
    }

    /** A door tag forwarded by NfcCatcherActivity, or a push's data handed on by the splash: its message or meeting opens. */
    private fun handleIntent(intent: Intent) {
        // NfcHelper sees every intent first; the message or meeting extras are checked afterwards.
        NfcHelper.handleNfcIntent(intent, handler, this)
        when {
            // When both extras are present, messageId wins and inviteId is ignored.
            intent.hasExtra("messageId") -> open(MessageDetailActivity::class.java) { putExtra("messageId", intent.getStringExtra("messageId")) }
            intent.hasExtra("inviteId") -> open(MeetingDetailActivity::class.java) { putExtra("inviteId", intent.getStringExtra("inviteId")) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Receivers are dropped while paused, so broadcasts sent meanwhile are not handled and
        // onResume registers them again.
        broadcastManager.unregisterReceiver(dashboardReceiver)
        // Cancels the pending scan timeout, so it cannot fire while the screen is paused.
        handler.removeCallbacks(refreshRunnable)
        cameraSource.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released only here because cameraSource is built once in onCreate; onPause only stops
        // it.
        cameraSource.release()
    }

    /** The user, pictures and colours as the login/splash stored them. */
    override fun onDataReady() {
        (DbHandler.getInstance().getUser() as? User)?.let {
            // Kotlin string templates print null as the text "null", so a missing last name shows
            // as, e.g., "Anna null".
            mainViewModel.userNameText.set("${it.firstName} ${it.lastName}")
            mainViewModel.userDetailText.set(it.position)
            showFile(binding.hintIcon, it.filename)
        }
        showFile(binding.notificationIcon, companyLogoName())
        // runCatching swallows a malformed colour string or an empty colour list, so the icon
        // keeps its current background.
        runCatching { binding.cameraIcon.setBackgroundColor(Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])) }
    }

    override fun onForeground() {
        onDataReady()
        mainViewModel.updateParkingState()
        mainViewModel.refreshCoolDown()
    }

    override fun onError(error: Error) {
        // A failed door opening (e.g. an unknown door) ends the door flow as NFC_DISCOVERY_ERROR does.
        nfcDiscoveryActive = false
        nfcDialog?.dismiss()
        // Errors with code 20 end the door flow silently; every other code also shows its message.
        if (error.code != 20L) showErrorDialog(error.message)
    }

    /** Shows the socket's state in the banner. */
    fun refreshConnectionState() {
        // Checked in order: a connected socket wins even if the device check fails; with no socket
        // but a device network it shows connecting; otherwise lost.
        handler.post(
            when {
                SocketHelper.INSTANCE.isConnected -> NetworkConnectedTask(this)
                ConnectivityUtil.isConnected(this) -> NetworkConnectingTask(this)
                else -> NetworkLostTask(this)
            }
        )
    }

    /** Ends a QR scan session: the camera stops and a tap on the preview starts the next scan. */
    fun scheduleUiRefresh() {
        // Removing the timeout first keeps it from running after the camera has already been
        // stopped.
        handler.removeCallbacks(refreshRunnable)
        handler.post(StopCameraRunnable(this))
    }

    /** The camera with Dexter's permission check: granted starts the preview; denied shows that the camera is off. */
    fun requestCameraPermission(userInitiated: Boolean) {
        Dexter.withContext(this).withPermission(Manifest.permission.CAMERA).withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                showCameraDisabled(View.GONE)
                // Cleared so a later tap does not treat scanning as still pending.
                scanPending = false
                handler.post(StartCameraRunnable(this@MainActivity))
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                showCameraDisabled(View.VISIBLE)
                // Marks the camera as stopped, so a tap on the preview can ask again.
                scanPending = true
                // Asked again from a tap after "don't ask again": the app's settings are the only way left.
                if (userInitiated && response?.isPermanentlyDenied == true) {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                }
            }

            override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                // Skips any rationale UI and goes straight on to the system permission dialog.
                token?.continuePermissionRequest()
            }
        }).check()
    }

    private fun showCameraDisabled(visibility: Int) {
        findViewById<View>(R.id.camera_disabled_icon).visibility = visibility
        findViewById<View>(R.id.camera_disabled_label).visibility = visibility
    }

    /** The break dialog: 5, 10, 30 or 60 minutes or a typed number of minutes; its confirm answers POSITIVE with the duration in ms. */
    private fun showBreakDialog() {
        val form = DataBindingUtil.inflate<FormBinding>(layoutInflater, R.layout.dialog_break, null, false)
        val dialog = Dialog(this, R.style.Theme_TablogWorker)
        dialog.setContentView(form.root)
        // A colour of 0 is fully transparent, so only the layout's own background shows around the
        // content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        // One LongRef is shared by every duration listener and the confirm listener, so the last
        // pick or typed value is what confirm sends.
        val duration = Ref.LongRef()
        val keyboard = getSystemService(InputMethodManager::class.java)
        form.primaryLabel.setOnClickListener(Duration5MinClickListener(duration, form, this, keyboard))
        form.titleLabel.setOnClickListener(TenMinuteSelectListener(duration, form, this, keyboard))
        form.subtitleLabel.setOnClickListener(ThirtyMinuteSelectListener(duration, form, this, keyboard))
        form.secondaryLabel.setOnClickListener(Duration60ClickListener(duration, form, this, keyboard))
        form.tertiaryLabel.setOnClickListener(ShowKeyboardDurationListener(duration, form, this, keyboard))
        form.inputContainer.setOnClickListener(HideKeyboardClickListener(keyboard, form))
        form.imageView.setOnClickListener(HideKeyboardDismissListener(keyboard, form, dialog))
        form.actionIcon.setOnClickListener(PositiveDurationConfirmListener(duration, dialog, this, form))
        dialog.show()
    }

    /** The end-work dialog with today's work and break time; its confirm checks out. */
    private fun showEndWorkDialog(work: Long, pause: Long) {
        val summary = DataBindingUtil.inflate<ItemSummaryBinding>(layoutInflater, R.layout.dialog_end_work, null, false)
        val dialog = Dialog(this, R.style.Theme_TablogWorker)
        dialog.setContentView(summary.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        // Both values go through hoursMinutes, e.g. 27,000,000 ms of work shows as 7:30.
        summary.summaryTitle.text = getString(R.string.main_work_time_label, hoursMinutes(work), hoursMinutes(pause))
        summary.summaryCount.setOnClickListener(DismissDialogListener(dialog))
        summary.summaryIcon.setOnClickListener {
            // The dialog is cancelled before checkout starts, so it cannot be confirmed twice
            // while the request runs.
            dialog.cancel()
            mainViewModel.checkOutManually()
        }
        dialog.show()
    }

    override fun onAction(obj: Any?, obj2: Any?) {
        val vm = mainViewModel
        when (obj) {
            MainViewModel.Action.UPDATE_WORK_STATE -> showWorkState()
            MainViewModel.Action.CHECK_COOL_DOWN -> {
                // The cool-down icon and label show only in WorkState.CLOSED.
                val visibility = if (vm.workState == WorkState.CLOSED) View.VISIBLE else View.GONE
                findViewById<View>(R.id.cool_down_icon).visibility = visibility
                findViewById<View>(R.id.cool_down_label).visibility = visibility
            }
            MainViewModel.Action.ERROR -> (obj2 as? Error)?.let { onError(it) }
            // A non-Pair is ignored, but a Pair whose parts are not Longs makes the as Long casts
            // throw ClassCastException.
            MainViewModel.Action.CHECK_OUT -> (obj2 as? Pair<*, *>)?.let { showEndWorkDialog(it.first as Long, it.second as Long) }
            MainViewModel.Action.START_BREAK -> showBreakDialog()
            // Any dialog answering POSITIVE reaches this branch, but only a Long payload starts a
            // break; other payloads do nothing.
            CommonDialogFactory.ButtonType.POSITIVE -> (obj2 as? Long)?.let { vm.startBreak(it) }
            MainViewModel.Action.CAMERA_HINT -> binding.roundPreview.performClick()
            MainViewModel.Action.PARKING_UPDATE_RESERVATION_ACTION -> {
                vm.parkingLayoutVisibility.set(View.VISIBLE)
                // A null reservation or a reservation without a parking place both show the "none"
                // label.
                binding.hintLabel.text = (obj2 as? Reservation)?.parkingPlace ?: getString(R.string.main_parking_none_label)
            }
            MainViewModel.Action.RELOAD_MESSAGES -> {
                // The error view is hidden and the container shown before loading, so each retry
                // starts from the loading state.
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
                // Opens the door dialog directly through its click listener; the null view
                // argument stands for "no view clicked".
                OpenDoorDialogListener(this).onClick(null)
            }
            NfcHelper.NfcDiscoveryState.NFC_DISCOVERY_END, NfcHelper.NfcDiscoveryState.NFC_DISCOVERY_POST_END,
            MainViewModel.Action.NFC_DISCOVERY_END, MainViewModel.Action.NFC_DISCOVERY_POST_END -> {
                // Every end state, from NfcHelper or from the view model, clears the flag and
                // closes the dialog.
                nfcDiscoveryActive = false
                nfcDialog?.dismiss()
            }
            NfcHelper.NfcDiscoveryState.NFC_DISCOVERY_ERROR -> {
                nfcDiscoveryActive = false
                nfcDialog?.dismiss()
                // Unlike a normal end, an error also shows a generic door-opening message.
                showErrorDialog(getString(R.string.main_door_opening_error))
            }
            "hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS" -> {
                // The action arrives as a plain String, and when compares it by equality, so it
                // must match the broadcast action exactly.
                nfcDialog?.dismiss()
                runOnUiThread(DoorOpenedDialog(this, obj2))
            }
            MainViewModel.Action.WORK_LOG -> open(WorkLogActivity::class.java)
            MainViewModel.Action.COLLEAGUES -> open(ColleaguesActivity::class.java)
            MainViewModel.Action.GUESTS, MainViewModel.Action.MEETINGS -> open(MeetingsActivity::class.java)
            MainViewModel.Action.SEND_INVITES -> open(InviteActivity::class.java)
            MainViewModel.Action.MESSAGES -> open(MessagesActivity::class.java)
            MainViewModel.Action.SETTINGS -> open(ProfileActivity::class.java)
            // obj2 must be a Meeting, or the cast throws; the same applies to the Message cast
            // below.
            ActionType.MEETING_SELECTED -> open(MeetingDetailActivity::class.java) { putExtra("meeting", obj2 as Meeting) }
            MessageAction.OPEN -> open(MessageDetailActivity::class.java) { putExtra("message", obj2 as Message) }
            else -> {}
        }
    }

    companion object {
        /** Read (and unused) by HideProgressTask. */
        const val INSTANCE_COUNT_UNUSED = 0
    }

    /** Starts a screen of hu.peltafen.tablogworker.view by its class name. */
    private fun open(screen: Class<*>, extras: Intent.() -> Unit = {}) =
        startActivity(Intent(this, screen).apply(extras))

    /** The work-log buttons for the state, the state's name and today's work and break time. */
    private fun showWorkState() {
        val vm = mainViewModel
        val state = vm.workState
        // These three states count as working: they enable the break button and show the stop
        // button.
        val working = state == WorkState.CHECKED_IN || state == WorkState.CHECKED_IN_MANUALLY || state == WorkState.BUSY
        vm.workLogVisibility.set(View.VISIBLE)
        vm.workProgressVisibility.set(View.GONE)
        vm.breakProgressVisibility.set(View.GONE)
        vm.workStartActionVisibility.set(if (state == WorkState.CHECKED_OUT) View.VISIBLE else View.GONE)
        vm.workStopActionVisibility.set(if (working || state == WorkState.ON_BREAK) View.VISIBLE else View.GONE)
        vm.workAwayActionVisibility.set(if (state == WorkState.ABSENCE) View.VISIBLE else View.GONE)
        vm.breakStopActionVisibility.set(if (state == WorkState.ON_BREAK) View.VISIBLE else View.GONE)
        // The break button stays visible but dimmed in states that are not working, e.g.
        // CHECKED_OUT shows it at alpha 0.4.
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
        // calculateWorkTimes returns a pair destructured as work and break time in milliseconds.
        val (work, pause) = vm.calculateWorkTimes()
        binding.bottomSubLabel.text = getString(R.string.main_work_time_label, hoursMinutes(work), hoursMinutes(pause))
    }

    /**
     * Hours are not capped at 24: 5,400,000 ms gives "1:30" and 90,000,000 ms gives "25:00".
     */
    private fun hoursMinutes(ms: Long) = String.format("%d:%02d", ms / 3600000, ms / 60000 % 60)

    private fun companyLogoName(): String? {
        val db = DbHandler.getInstance()
        return runCatching {
            // Only the first row of the company table is read; an empty table or any query failure
            // gives null, and use closes the cursor in every case.
            db.readableDatabase.query(db.companyTable, null, null, null, null, null, null).use {
                if (it.moveToFirst()) it.readString(db.companyLogoColumn) else null
            }
        }.getOrNull()
    }

    /** A picture the login/splash downloaded into the app's files. */
    private fun showFile(view: ImageView, name: String?) {
        if (name.isNullOrEmpty()) return
        // A missing file or a directory returns early; bytes that do not decode give a null bitmap
        // and leave the view unchanged.
        val bytes = File(filesDir, name).takeIf { it.isFile }?.readBytes() ?: return
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { view.setImageBitmap(it) }
    }
}
