/*
 * Sends a BACK event with no payload to the sites activity's onAction when the view is tapped,
 * bypassing the adapter callback.
 */
package app.sites;

import android.view.View;

import hu.peltafen.tablogworker.view.sites.SitesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SitesBackClickListener implements View.OnClickListener {
    public final SitesActivity activity;

    public SitesBackClickListener(SitesActivity sitesActivity) {
        this.activity = sitesActivity;
    }

    @Override
    public final void onClick(View view) {
        SitesActivity sitesActivity = this.activity;
        int i2 = SitesActivity.INITIAL_STATE;
        // Throws if the stored activity is null, so onAction is never reached without an activity.
        Intrinsics.checkNotNullParameter(sitesActivity, "this$0");
        sitesActivity.onAction(SitesViewModel.SitesEvent.BACK, null);
    }
}
