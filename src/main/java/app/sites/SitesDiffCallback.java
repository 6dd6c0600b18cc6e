/*
 * Tells DiffUtil how the old and new site lists relate: sizes come straight from the lists,
 * identity from matching ids and content from equals. DiffUtil asks areContentsTheSame only for
 * pairs that areItemsTheSame already matched. A site with the same id but a changed city is
 * therefore reported as a change to one row rather than a removal plus an insertion.
 */
package app.sites;

import androidx.recyclerview.widget.DiffUtil;

import hu.peltafen.tablogworker.model.data.CompanySite;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// Items are compared by site id, contents by equality
public final class SitesDiffCallback extends DiffUtil.Callback {
    public final ArrayList<CompanySite> newList;
    public final ArrayList<CompanySite> oldList;

    /**
     * The first argument is the old list and the second the new; swapping them would invert every
     * reported insert, removal and move.
     */
    public SitesDiffCallback(ArrayList<CompanySite> arrayList, ArrayList<CompanySite> arrayList2) {
        Intrinsics.checkNotNullParameter(arrayList, "oldList");
        Intrinsics.checkNotNullParameter(arrayList2, "newList");
        this.oldList = arrayList;
        this.newList = arrayList2;
    }

    @Override
    public boolean areContentsTheSame(int i2, int i3) {
        // The first index is looked up in oldList and the second in newList, each bounded by its
        // own list's size.
        CompanySite companySite = this.newList.get(i3);
        Intrinsics.checkNotNullExpressionValue(companySite, "newList[newItemPosition]");
        CompanySite companySite2 = companySite;
        CompanySite companySite3 = this.oldList.get(i2);
        Intrinsics.checkNotNullExpressionValue(companySite3, "oldList[oldItemPosition]");
        return Intrinsics.areEqual(companySite2, companySite3);
    }

    @Override
    public boolean areItemsTheSame(int i2, int i3) {
        CompanySite companySite = this.newList.get(i3);
        Intrinsics.checkNotNullExpressionValue(companySite, "newList[newItemPosition]");
        CompanySite companySite2 = companySite;
        CompanySite companySite3 = this.oldList.get(i2);
        Intrinsics.checkNotNullExpressionValue(companySite3, "oldList[oldItemPosition]");
        return companySite2.getId() == companySite3.getId();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
