/*
 * Shows company sites in a RecyclerView whose only state is the items list, which
 * SitesListObserver replaces and then dispatches a diff for. onCreateViewHolder inflates one
 * item_site binding per holder, and onBindViewHolder writes the name, the address, and the zip
 * with the city into it. Tapping a row's button bar reaches callback with SiteAction.SELECT
 * through a SiteClickListener. Any change to items has to be paired with a matching notify or diff
 * dispatch, or RecyclerView's view of the rows drifts from the list.
 */
package app.sites;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.emergency.tasks.events.ActionListener;
import app.databinding.ItemSiteBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.CompanySite;
import hu.peltafen.tablogworker.view.sites.SitesActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SitesAdapter extends RecyclerView.Adapter {
    public final SitesActivity activity;
    public final ActionListener callback;
    /**
     * Mutable list read by position on every bind; SitesDiffCallback receives this same instance
     * as its old list.
     */
    public final ArrayList<CompanySite> items = new ArrayList<>();

    public enum SiteAction {
        SELECT
    }

    public SitesAdapter(SitesActivity sitesActivity, ActionListener actionListener) {
        Intrinsics.checkNotNullParameter(sitesActivity, "activity");
        Intrinsics.checkNotNullParameter(actionListener, "callback");
        this.activity = sitesActivity;
        this.callback = actionListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i2) {
        // The row id is the site's id, so a row keeps its identity across list replacements when
        // stable ids are in use.
        return this.items.get(i2).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        SiteViewHolder siteViewHolder = (SiteViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(siteViewHolder, "holder");
        CompanySite companySite = this.items.get(i2);
        Intrinsics.checkNotNullExpressionValue(companySite, "items[position]");
        CompanySite companySite2 = companySite;
        Intrinsics.checkNotNullParameter(companySite2, "site");
        ItemSiteBinding itemSiteBinding = siteViewHolder.binding;
        String name = companySite2.getName();
        // A null name or address shows as blank text; zip and city get no such substitution and
        // are simply joined with one space.
        if (name == null) {
            name = "";
        }
        itemSiteBinding.centerLabel.setText(name);
        ItemSiteBinding itemSiteBinding2 = siteViewHolder.binding;
        String address = companySite2.getAddress();
        if (address == null) {
            address = "";
        }
        itemSiteBinding2.leftButton.setText(address);
        siteViewHolder.binding.rightButton.setText(companySite2.getZip() + " " + companySite2.getCity());
        // A new listener is set on every bind, so a recycled holder drops its previous site and
        // reports the one now at this position.
        siteViewHolder.binding.buttonBar.setOnClickListener(new SiteClickListener(this, companySite2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the view type
        // argument is ignored, so every row uses the same layout.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.item_site, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026item_site, parent, false)");
        return new SiteViewHolder((ItemSiteBinding) inflate);
    }

    public final class SiteViewHolder extends RecyclerView.ViewHolder {
        public final ItemSiteBinding binding;

        public SiteViewHolder(ItemSiteBinding itemSiteBinding) {
            super(itemSiteBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemSiteBinding, "binding");
            this.binding = itemSiteBinding;
        }
    }
}
