/*
 * Applies a new sites result to the activity's adapter. It takes the list from the pair, diffs it
 * against the adapter's items, copies it in, and dispatches the computed changes. The pair's
 * second element is not read here.
 */
package app.sites;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import hu.peltafen.tablogworker.view.sites.SitesActivity;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SitesListObserver implements Observer {
    public final SitesActivity activity;

    public SitesListObserver(SitesActivity sitesActivity) {
        this.activity = sitesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SitesActivity sitesActivity = this.activity;
        Pair pair = (Pair) obj;
        int i2 = SitesActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(sitesActivity, "this$0");
        SitesAdapter sitesAdapter = sitesActivity.getAdapter();
        ArrayList arrayList = (ArrayList) pair.getFirst();
        // Diff against the current items before replacing them, then dispatch the changes
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SitesDiffCallback(sitesAdapter.items, arrayList));
        sitesAdapter.items.clear();
        sitesAdapter.items.addAll(arrayList);
        diffResult.dispatchUpdatesTo(sitesAdapter);
    }
}
