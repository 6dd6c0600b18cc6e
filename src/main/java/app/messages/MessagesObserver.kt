package app.messages

import android.view.View
import androidx.lifecycle.Observer
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.view.messages.MessagesActivity

/**
 * Shows what MessageViewModel publishes: the list, the parts around it and, with an error, its
 * message. A publish made while a load is still running only updates the list.
 */
class MessagesObserver(private val activity: MessagesActivity) : Observer<Pair<ArrayList<Message>, Error?>> {

    override fun onChanged(value: Pair<ArrayList<Message>, Error?>) {
        val state = activity.stateView
        // A copy, so the adapter never holds the list the view model goes on appending to.
        activity.adapter.updateItems(ArrayList(value.first))
        if (activity.viewModel.loading) {
            return
        }
        state.progressVisibility.set(View.GONE)
        state.loadingMoreVisibility.set(View.GONE)
        if (value.first.isEmpty()) {
            state.listVisibility.set(View.GONE)
            state.reloadVisibility.set(View.GONE)
            state.emptyVisibility.set(View.VISIBLE)
        } else {
            state.listVisibility.set(View.VISIBLE)
            state.reloadVisibility.set(View.VISIBLE)
            state.emptyVisibility.set(View.GONE)
        }
        val error = value.second
        if (error != null) {
            // -10015: there are no more pages, so load more goes.
            if (error.code == -10015L) {
                state.reloadVisibility.set(View.GONE)
            }
            activity.onAction(MessagesViewModel.MessagesEvent.ERROR, error)
        }
    }
}
