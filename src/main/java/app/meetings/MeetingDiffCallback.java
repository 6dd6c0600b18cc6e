/*
 * Tells DiffUtil how two versions of the meetings list differ. The lists mix Meeting objects and
 * Long entries. Meetings are matched by comparing id, date, host, title and the colleague and
 * guest counts. Any two Longs count as the same item, whose content differs only when their values
 * differ. Entries of different kinds never match.
 */
package app.meetings;

import androidx.recyclerview.widget.DiffUtil;

import hu.peltafen.tablogworker.model.data.Meeting;

import java.util.ArrayList;
import java.util.Objects;

public final class MeetingDiffCallback extends DiffUtil.Callback {
    public final ArrayList<Object> oldList;

    public final ArrayList<Object> newList;

    public MeetingDiffCallback(ArrayList<Object> oldList, ArrayList<Object> newList){
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        Object itemB = newList.get(newItemPosition);

        Object itemA = oldList.get(oldItemPosition);


        // Identity here covers more than the id, so a meeting with a changed title or guest count
        // is treated as one removal and one insertion, not as a change.
        if ((itemA instanceof Meeting) && (itemB instanceof Meeting)) {

            Meeting a = (Meeting) itemA;
            Meeting b = (Meeting) itemB;

            return (a.getId() == b.getId()) && (a.getDate() == b.getDate()) && a.getColleagues().size() == b.getColleagues().size() && a.getGuests().size() == b.getGuests().size() && a.getHostId() == b.getHostId() && Objects.equals(a.getTitle(), b.getTitle());

        } else if ((itemA instanceof Long) && (itemB instanceof Long)) {

            // Any Long pairs up with any Long, so a changed value shows as a content change in
            // place, not as a move.
            return true;

        } else {

            // A Meeting against a Long, or any other type pairing, is never the same item.
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        Object itemB = newList.get(newItemPosition);

        Object itemA = oldList.get(oldItemPosition);


        if ((itemA instanceof Meeting) && (itemB instanceof Meeting)) {

            Meeting a = (Meeting) itemA;
            Meeting b = (Meeting) itemB;

            // Same test as areItemsTheSame; equal ids alone are not enough.
            return (a.getId() == b.getId()) && (a.getDate() == b.getDate()) && a.getColleagues().size() == b.getColleagues().size() && a.getGuests().size() == b.getGuests().size() && a.getHostId() == b.getHostId() && Objects.equals(a.getTitle(), b.getTitle());

        } else if ((itemA instanceof Long) && (itemB instanceof Long)) {

            // Long entries have the same content only when their values are equal.
            return itemA.equals(itemB);

        } else {

            return false;
        }
    }

    @Override
    public int getNewListSize() {
        // getNewListSize returns the new list size, getOldListSize the old.
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
