/*
 * DiffUtil callback that compares two lists of calendar triples so RecyclerView can animate
 * changes. The observer builds it from the adapter's current items and the newly received list.
 * Both comparisons check all three components, so any change to a triple counts as a different
 * item.
 */
package calendarselect.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Triple;

public final class CalendarDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are held by reference, so they must not be changed until the diff has been
     * calculated.
     */
    public final ArrayList<Triple<Long, String, String>> oldList;
    public final ArrayList<Triple<Long, String, String>> newList;

    public CalendarDiffCallback(ArrayList<Triple<Long, String, String>> oldList, ArrayList<Triple<Long, String, String>> newList) {
        super();
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Triple<Long, String, String> newItem = this.newList.get(newItemPosition);
        Triple<Long, String, String> oldItem = this.oldList.get(oldItemPosition);
        // The first component is compared as a primitive long; the two strings are compared
        // null-safely with Objects.equals.
        return newItem.getFirst().longValue() == oldItem.getFirst().longValue() && Objects.equals(newItem.getSecond(), oldItem.getSecond()) && Objects.equals(newItem.getThird(), oldItem.getThird());
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Triple<Long, String, String> newItem = this.newList.get(newItemPosition);
        Triple<Long, String, String> oldItem = this.oldList.get(oldItemPosition);
        // This repeats the content check, so (5,"A","B") and (5,"A","C") are not treated as the
        // same item. DiffUtil then reports a removal plus an insertion rather than an in-place
        // change.
        return newItem.getFirst().longValue() == oldItem.getFirst().longValue() && Objects.equals(newItem.getSecond(), oldItem.getSecond()) && Objects.equals(newItem.getThird(), oldItem.getThird());
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return this.oldList.size();
    }
}
