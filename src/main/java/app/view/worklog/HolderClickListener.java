/*
 * Click listener that passes the clicked view to its week row holder's selectDay, which does all
 * of the selection work.
 */
package app.view.worklog;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {

    public final WeekAdapter.WeekViewHolder holder;

    public HolderClickListener(WeekAdapter.WeekViewHolder rowHolder) {
        this.holder = rowHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.selectDay(view);
    }
}
