package app.messages

import androidx.recyclerview.widget.DiffUtil
import hu.peltafen.tablogworker.model.data.Message

/** Diffs two message lists: the same item by id, the same content by id, modification time, title and text. */
class MessageDiffCallback(private val oldList: ArrayList<Message>, private val newList: ArrayList<Message>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val a = oldList[oldItemPosition]
        val b = newList[newItemPosition]
        return a.id == b.id && a.modified == b.modified && a.title == b.title && a.text == b.text
    }
}
