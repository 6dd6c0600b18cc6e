/*
 * Press listener for a week row that forwards the clicked view to the holder's selectDay, where
 * the actual selection happens.
 */
package app.view.worklog;

import android.view.View;

public final class HolderPressListener implements View.OnClickListener {

    public final WeekAdapter.WeekViewHolder holder;

    public HolderPressListener(WeekAdapter.WeekViewHolder rowHolder) {
        this.holder = rowHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.selectDay(view);
    }
}
