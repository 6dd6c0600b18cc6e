package app.messages

import android.view.View
import androidx.databinding.ObservableInt
import app.base.BaseViewModel
import app.emergency.tasks.events.ActionListener

/**
 * State of the messages screen: the visibility of its parts, and the callback its taps go to.
 */
class MessagesViewModel(val callback: Callback) : BaseViewModel() {

    /** The message list. */
    val listVisibility = ObservableInt(View.VISIBLE)

    /** The load-more action under the list. */
    val reloadVisibility = ObservableInt(View.GONE)

    /** The "no messages, tap to reload" label. */
    val emptyVisibility = ObservableInt(View.GONE)

    /** The row shown while a further page loads. */
    val loadingMoreVisibility = ObservableInt(View.GONE)

    /** The progress shown while the first page loads. */
    val progressVisibility = ObservableInt(View.VISIBLE)

    enum class MessagesEvent {
        ERROR, BACK, PAGINATE, RELOAD
    }

    interface Callback : ActionListener
}
