/*
 * Lists messages page by page in a RecyclerView and opens a tapped one in MessageDetailActivity.
 * Data lives in a MessageViewModel from ViewModelProvider, so it outlives a recreated activity;
 * its liveData carries a Pair of the list and an error and is observed by MessagesObserver, while
 * MessagesViewModel holds the visibility flags bound to the layout. onCreate requests page 1,
 * PAGINATE events request further pages until totalPages, and while the activity is resumed socket
 * broadcasts trigger reloads.
 */
package hu.peltafen.tablogworker.view.messages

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
import app.db.DbHandler
import app.errors.ErrorMapper
import app.socket.SocketHelper
import app.databinding.RecyclerCardBaseBinding
import app.messages.MessageAction
import app.messages.MessageViewModel
import app.messages.MessagesAdapter
import app.messages.MessagesObserver
import app.messages.MessagesViewModel
import app.messages.RefreshLoadRunnable
import app.messages.RetryLoadRunnable
import app.messages.StartLoadingRunnable
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.view.messagedetail.MessageDetailActivity

class MessagesActivity
    : SocketEventActivity(),
        MessagesViewModel.Callback {

    // Lazy, so setHasStableIds runs on first access at the itemsList.adapter assignment, before
    // the adapter is attached, which RecyclerView requires.
    val adapter: MessagesAdapter by lazy {
        MessagesAdapter(this, this)
            .also {
                it.setHasStableIds(true)
            }
    }

    companion object {
        /**
         * Pages are counted from 1, since onCreate loads INITIAL_PAGE + 1.
         */
        const val INITIAL_PAGE = 0
    }

    val stateView: MessagesViewModel by lazy {
        MessagesViewModel(this)
    }

    val viewModel: MessageViewModel by lazy {
        // ViewModelProvider returns the same instance after a configuration change, which is why
        // onCreate checks existing data and loading state before drawing.
        ViewModelProvider(this).get<MessageViewModel>(MessageViewModel::class.java)
    }

    lateinit var binding: RecyclerCardBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        binding = DataBindingUtil.setContentView(this, R.layout.activity_messages)
        binding.setViewModel(stateView)

        val colorSecondary = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val colorBackground = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val colorToolbar= Color.argb(
            10,
            (colorBackground shr 16) and 0xFF,
            (colorBackground shr 8) and 0xFF,
            colorBackground and 0xFF)

        binding.cardView.setBackgroundColor(colorToolbar)
        binding.titleLabel.setTextColor(colorSecondary)
        binding.infoLabel.setTextColor(colorSecondary)
        binding.cardView.setCardBackgroundColor(colorSecondary)
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(colorSecondary)
        binding.progressBar.progressTintList = ColorStateList.valueOf(colorSecondary)
        binding.progressBar.secondaryProgressTintList = ColorStateList.valueOf(colorSecondary)

        binding.itemsList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.itemsList.adapter = adapter

        // No list yet, null or empty: show the list area and hide the reload control.
        if(viewModel.liveData.value?.first.isNullOrEmpty()){
            stateView.listVisibility.set(View.VISIBLE)
            stateView.reloadVisibility.set(View.GONE)
        }

        // A load still running from before recreation shows the loading-more indicator.
        if(viewModel.loading){
            stateView.loadingMoreVisibility.set(View.VISIBLE)
            stateView.reloadVisibility.set(View.GONE)
        }

        viewModel.liveData.observe(this, MessagesObserver(this))

        // Requested on every onCreate, also when the list survived in the view model.
        viewModel.load(INITIAL_PAGE + 1)
    }

    override fun onDataReady() {
        val colorSecondary = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val colorBackground = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        val colorToolbar= Color.argb(
            10,
            (colorBackground shr 16) and 0xFF,
            (colorBackground shr 8) and 0xFF,
            colorBackground and 0xFF)

        window.statusBarColor = colorSecondary
        binding.cardView.setBackgroundColor(colorToolbar)
        binding.cardView.setCardBackgroundColor(colorSecondary)
        binding.titleLabel.setTextColor(colorSecondary)
        binding.infoLabel.setTextColor(colorSecondary)
        // Redraws every row after the colors are reapplied.
        adapter.notifyDataSetChanged()
    }

    override fun onAction(event: Any?, data: Any?) {
        when (event) {
            MessagesViewModel.MessagesEvent.ERROR -> {
                when (data) {
                    is Error -> {
                        // Errors with code 20 skip the dialog; the overlay is hidden in every
                        // error case, even when data is not an Error.
                        if (data.code != 20L) showErrorDialog(data.message)
                    }
                }
                // hide the progress overlay
                hideProgressOverlay()
            }
            MessagesViewModel.MessagesEvent.BACK -> {
                onBackPressed()
            }
            MessagesViewModel.MessagesEvent.PAGINATE -> {
                // With currentPage 3 and totalPages 3, nextPage is 4, so nothing loads and the
                // else branch publishes the current list with the local error -10015.
                val nextPage = viewModel.currentPage + 1
                if (nextPage <= viewModel.totalPages) {
                    viewModel.load(nextPage)
                } else {
                    // no more pages: publish the current list together with an error
                    val list = if (viewModel.liveData.value?.first.isNullOrEmpty()) {
                        ArrayList<Message>()
                    } else {
                        // Non-null here, because the check above ruled out a null or empty list.
                        viewModel.liveData.value!!.first
                    }
                    viewModel.liveData.value = Pair(
                        list,
                        ErrorMapper.instance.mapToError(ErrorEnum.LOCAL_ERROR, -10015L))
                }
            }
            MessagesViewModel.MessagesEvent.RELOAD -> {
                stateView.emptyVisibility.set(View.GONE)
                stateView.progressVisibility.set(View.VISIBLE)
                // StartLoadingRunnable runs 1500 ms later through handler, with the progress
                // indicator already shown and the empty view hidden.
                handler.postDelayed(StartLoadingRunnable(this), 1500)
            }
            MessageAction.OPEN -> {
                val intent = Intent(this, MessageDetailActivity::class.java)
                // Sent under the key that MessageDetailActivity.onStart reads, so the detail
                // screen draws it without fetching.
                intent.putExtra("message", data as Message)
                startActivity(intent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so socket events are handled only while the
        // activity is in the foreground.
        SocketHelper.INSTANCE.setColleaguesListener(this)
        broadcastManager.registerReceiver(socketReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"))
        broadcastManager.registerReceiver(socketReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MESSAGES"))
    }

    override fun onPause() {
        super.onPause()
        SocketHelper.INSTANCE.removeColleaguesListener()
        broadcastManager.unregisterReceiver(socketReceiver)
    }

    override fun onError(error: Error) {
    }


    // A connect broadcast runs RefreshLoadRunnable and a messages update runs RetryLoadRunnable,
    // both on the main thread through runOnUiThread; any other or null action is ignored.
    private val socketReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT" -> {
                    runOnUiThread(RefreshLoadRunnable(this@MessagesActivity))
                }

                "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MESSAGES" -> {
                    runOnUiThread(RetryLoadRunnable(this@MessagesActivity))
                }
            }
        }
    }
}
