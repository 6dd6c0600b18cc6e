/*
 * DiffUtil callback that compares two calendar lists of (id, calendar name, account name) triples,
 * so CalendarsObserver can dispatch only the rows that changed. Both the identity check and the
 * content check require the same id, name and account. A renamed calendar therefore counts as one
 * removal plus one insertion rather than a change.
 */
package app.draterex.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Triple;

public final class CalendarDiffCallback extends DiffUtil.Callback {
    public final ArrayList<Triple<Long, String, String>> oldList;
    public final ArrayList<Triple<Long, String, String>> newList;

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    public CalendarDiffCallback(ArrayList<Triple<Long, String, String>> oldList, ArrayList<Triple<Long, String, String>> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object obj = this.newList.get(newItemPosition);
        Triple newItem = (Triple) obj;
        Object obj2 = this.oldList.get(oldItemPosition);
        Triple oldItem = (Triple) obj2;
        // The nested ternary is a three-way long comparison that yields 0 only for equal ids.
        // Names use Objects.equals, so two null names count as equal.
        return ((((Number) newItem.getFirst()).longValue() > ((Number) oldItem.getFirst()).longValue() ? 1 : (((Number) newItem.getFirst()).longValue() == ((Number) oldItem.getFirst()).longValue() ? 0 : -1))) == 0 && Objects.equals(newItem.getSecond(), oldItem.getSecond()) && Objects.equals(newItem.getThird(), oldItem.getThird());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object obj = this.newList.get(newItemPosition);
        Triple newItem = (Triple) obj;
        Object obj2 = this.oldList.get(oldItemPosition);
        Triple oldItem = (Triple) obj2;
        // For example, (5, Work, a) and (5, Work, b) differ in account, so they are not treated as
        // the same item.
        return ((((Number) newItem.getFirst()).longValue() > ((Number) oldItem.getFirst()).longValue() ? 1 : (((Number) newItem.getFirst()).longValue() == ((Number) oldItem.getFirst()).longValue() ? 0 : -1))) == 0 && Objects.equals(newItem.getSecond(), oldItem.getSecond()) && Objects.equals(newItem.getThird(), oldItem.getThird());
    }
}
