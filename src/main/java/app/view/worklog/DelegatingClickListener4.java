package app.view.worklog;

import android.view.View;


/**
 * Forwards each click on its view to the owning day holder's selectDay.
 */
public final class DelegatingClickListener4 implements View.OnClickListener {
    public final WeekAdapter.WeekViewHolder owner;

    @Override
    public final void onClick(View view) {
        owner.selectDay(view);
    }

    public DelegatingClickListener4(WeekAdapter.WeekViewHolder owner) {
        this.owner = owner;
    }
}
