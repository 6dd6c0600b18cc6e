/*
 * Handles a tap on one colleague row. While the adapter's hideCheckbox flag is set, the tapped
 * colleague is added to or removed from the adapter's shared selected collection, and the row
 * background is repainted to match. The adapter, colleague and view holder are captured at
 * construction, so each listener belongs to the row it was created for.
 */
package app.colleagues;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity;

public final class ColleagueClickListener implements View.OnClickListener {
    public final ColleagueAdapter adapter;
    public final Colleague colleague;
    public final ColleagueAdapter.ColleagueViewHolder viewHolder;

    public ColleagueClickListener(ColleagueAdapter colleagueAdapter, Colleague colleague, ColleagueAdapter.ColleagueViewHolder colleagueViewHolder) {
        this.adapter = colleagueAdapter;
        this.colleague = colleague;
        this.viewHolder = colleagueViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ColleagueAdapter colleagueAdapter = this.adapter;
        Colleague colleague = this.colleague;
        ColleagueAdapter.ColleagueViewHolder colleagueViewHolder = this.viewHolder;
        // Taps do nothing while hideCheckbox is false, so neither the selection nor the highlight
        // changes.
        if (colleagueAdapter.hideCheckbox) {
            ViewGroup rootLayout;
            ColleaguesActivity activity;
            int i;
            // Toggles the colleague's selection and its row highlight.
            if (colleagueAdapter.selected.contains(colleague)) {
                colleagueAdapter.selected.remove(colleague);
                rootLayout = colleagueViewHolder.binding.rootLayout;
                activity = colleagueAdapter.activity;
                i = R.color.colorText2;
            } else {
                colleagueAdapter.selected.add(colleague);
                rootLayout = colleagueViewHolder.binding.rootLayout;
                activity = colleagueAdapter.activity;
                i = R.color.colorColleagueSelected;
            }
            // Both branches pick only a colour resource, which is resolved against the adapter's
            // activity: colorColleagueSelected after adding, colorText2 after removing.
            rootLayout.setBackgroundColor(ContextCompat.getColor(activity, i));
        }
    }
}
