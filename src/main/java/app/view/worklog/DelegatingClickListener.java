package app.view.worklog;

import android.view.View;


/**
 * Forwards every click to the owning day holder's selectDay.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final WeekAdapter.WeekViewHolder owner;

    @Override
    public final void onClick(View view) {
        owner.selectDay(view);
    }

    public DelegatingClickListener(WeekAdapter.WeekViewHolder owner) {
        this.owner = owner;
    }
}
