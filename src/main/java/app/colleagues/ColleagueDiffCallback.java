/*
 * Tells DiffUtil how the adapter's old colleague list differs from a new one, comparing colleagues
 * field by field: id, filename, first and last name, position, status, email and phone number.
 * Intrinsics.areEqual treats two nulls as equal.
 */
package app.colleagues;

import androidx.recyclerview.widget.DiffUtil;

import hu.peltafen.tablogworker.model.data.Colleague;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ColleagueDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are held by reference and read while DiffUtil.calculateDiff runs, so neither may
     * change during it.
     */
    public final ArrayList<Colleague> newList;
    public final ArrayList<Colleague> oldList;

    public ColleagueDiffCallback(ArrayList<Colleague> oldList, ArrayList<Colleague> newList) {
        super();
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Reports unchanged contents only when all eight compared fields match; false here makes
        // DiffUtil signal a change so that row is rebound.
        Colleague next = newList.get(newItemPosition);
        Colleague colleague2 = oldList.get(oldItemPosition);
        return next.getId() == colleague2.getId() && Intrinsics.areEqual(next.getFilename(), colleague2.getFilename())
                && Intrinsics.areEqual(next.getFirstName(), colleague2.getFirstName())
                && Intrinsics.areEqual(next.getLastName(), colleague2.getLastName())
                && Intrinsics.areEqual(next.getPosition(), colleague2.getPosition())
                && next.getStatus() == colleague2.getStatus()
                && Intrinsics.areEqual(next.getEmail(), colleague2.getEmail())
                && Intrinsics.areEqual(next.getPhoneNumber(), colleague2.getPhoneNumber());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses the same eight-field test as areContentsTheSame, so an item counts as the same only
        // when nothing compared has changed; a colleague whose status alone changes is then
        // reported as a removal plus an insertion rather than an in-place change.
        Colleague next = newList.get(newItemPosition);
        Colleague colleague2 = oldList.get(oldItemPosition);
        return next.getId() == colleague2.getId() && Intrinsics.areEqual(next.getFilename(), colleague2.getFilename())
                && Intrinsics.areEqual(next.getFirstName(), colleague2.getFirstName())
                && Intrinsics.areEqual(next.getLastName(), colleague2.getLastName())
                && Intrinsics.areEqual(next.getPosition(), colleague2.getPosition())
                && next.getStatus() == colleague2.getStatus()
                && Intrinsics.areEqual(next.getEmail(), colleague2.getEmail())
                && Intrinsics.areEqual(next.getPhoneNumber(), colleague2.getPhoneNumber());
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
