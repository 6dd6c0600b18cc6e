package app.messages

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MessageItemBinding2
import app.db.DbHandler
import app.emergency.tasks.events.ActionListener
import app.network.dao.DaoResolver
import app.pelsaza.SessionPrefs
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.view.messages.MessagesActivity

/**
 * Rows of the messages screen (item_message). A message is unread, as on the dashboard, when
 * messages_history holds no row for its id and modification time and it was modified after the
 * login. A tap sends MessageAction.OPEN with the message to the callback.
 */
class MessagesAdapter(
    private val activity: MessagesActivity,
    private val callback: ActionListener
) : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {

    val items = ArrayList<Message>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = DataBindingUtil.inflate<MessageItemBinding2>(
            LayoutInflater.from(activity), R.layout.item_message, parent, false)
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = items[position]
        // MessageItemBinding2's fields keep its base's names: emptyAction is message_title,
        // emptySubtitle message_text, emptyMessage message_date, emptyTitle message_time and
        // emptyIcon new_message_marker.
        holder.binding.emptyAction.text = message.title
        holder.binding.emptySubtitle.text = message.text
        holder.binding.emptyMessage.text = TimeUtils.INSTANCE.toDottedDate(message.modified)
        holder.binding.emptyTitle.text = TimeUtils.INSTANCE.toTime(message.modified)

        val unread = !DaoResolver.isMessageRead(message.id, message.modified) &&
                SessionPrefs.instance.loginTime < message.modified
        holder.binding.emptyIcon.setColorFilter(Color.parseColor(DbHandler.getInstance().getCompanyColors()[0]))
        holder.binding.emptyIcon.visibility = if (unread) View.VISIBLE else View.GONE
        val textColor = ContextCompat.getColor(activity, if (unread) R.color.colorText4 else R.color.colorText6)
        holder.binding.emptyAction.setTextColor(textColor)
        holder.binding.emptySubtitle.setTextColor(textColor)
        holder.binding.emptyMessage.setTextColor(textColor)
        holder.binding.emptyTitle.setTextColor(textColor)

        holder.binding.emptyLayout.setOnClickListener {
            // Shown as read at once, as the dashboard's rows do; the detail screen stores it.
            holder.binding.emptyIcon.visibility = View.GONE
            val readColor = ContextCompat.getColor(activity, R.color.colorText6)
            holder.binding.emptyAction.setTextColor(readColor)
            holder.binding.emptySubtitle.setTextColor(readColor)
            holder.binding.emptyMessage.setTextColor(readColor)
            holder.binding.emptyTitle.setTextColor(readColor)
            callback.onAction(MessageAction.OPEN, message)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].id

    /** Shows m; the diff is taken before the swap, so m must not be this adapter's own list. */
    fun updateItems(m: ArrayList<Message>) {
        val diff = DiffUtil.calculateDiff(MessageDiffCallback(items, m))
        items.clear()
        items.addAll(m)
        diff.dispatchUpdatesTo(this)
    }

    class MessageViewHolder(val binding: MessageItemBinding2) : RecyclerView.ViewHolder(binding.root)
}
