package app.messages

import hu.peltafen.tablogworker.view.messages.MessagesActivity

/** Loads the first page again after the error label's reload tap. */
class StartLoadingRunnable(private val activity: MessagesActivity) : Runnable {
    override fun run() {
        activity.viewModel.load(MessagesActivity.INITIAL_PAGE + 1)
    }
}
