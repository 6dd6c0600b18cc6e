package app.messages

import hu.peltafen.tablogworker.view.messages.MessagesActivity

/** Loads the first page again when the socket reports that the messages changed. */
class RetryLoadRunnable(private val activity: MessagesActivity) : Runnable {
    override fun run() {
        activity.viewModel.load(MessagesActivity.INITIAL_PAGE + 1)
    }
}
