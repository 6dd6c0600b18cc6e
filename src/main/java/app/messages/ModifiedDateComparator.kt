/*
 * Compares messages by modified with the operands swapped, reversing natural order.
 */
package app.messages

import hu.peltafen.tablogworker.model.data.Message

// Newest modification first
class ModifiedDateComparator : Comparator<Message> {
    override fun compare(o1: Message, o2: Message) = compareValues(o2.modified, o1.modified)
}
