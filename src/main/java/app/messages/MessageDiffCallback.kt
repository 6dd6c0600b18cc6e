package app.messages

import androidx.recyclerview.widget.DiffUtil
import hu.peltafen.tablogworker.model.data.Message

/**
 * Compares two message lists: the same id is the same row, and an equal message needs no rebind.
 */
class MessageDiffCallback(
    private val oldList: ArrayList<Message>,
    private val newList: ArrayList<Message>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
