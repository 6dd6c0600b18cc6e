package app.messages

import hu.peltafen.tablogworker.view.messages.MessagesActivity

/** Loads the first page again once the socket has (re)connected. */
class RefreshLoadRunnable(private val activity: MessagesActivity) : Runnable {
    override fun run() {
        activity.viewModel.load(MessagesActivity.INITIAL_PAGE + 1)
    }
}
