/*
 * Forwards a tap on a site row to the adapter's callback as a SELECT action carrying that row's
 * site. SitesAdapter creates one per bind, so the site it carries is the one shown when the row
 * was last bound.
 */
package app.sites;

import android.view.View;

import hu.peltafen.tablogworker.model.data.CompanySite;

import kotlin.jvm.internal.Intrinsics;

public final class SiteClickListener implements View.OnClickListener {
    public final SitesAdapter adapter;
    public final CompanySite site;

    public SiteClickListener(SitesAdapter sitesAdapter, CompanySite companySite) {
        this.adapter = sitesAdapter;
        this.site = companySite;
    }

    @Override
    public final void onClick(View view) {
        SitesAdapter sitesAdapter = this.adapter;
        CompanySite companySite = this.site;
        // Both checks throw if a field is null, before the callback is reached.
        Intrinsics.checkNotNullParameter(sitesAdapter, "this$0");
        Intrinsics.checkNotNullParameter(companySite, "$site");
        sitesAdapter.callback.onAction(SitesAdapter.SiteAction.SELECT, companySite);
    }
}
