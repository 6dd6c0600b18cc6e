package app.view.worklog;

import android.view.View;


/**
 * Forwards each click on its view to the owning day holder's selectDay.
 */
public final class DelegatingClickListener2 implements View.OnClickListener {
    public final WeekAdapter.WeekViewHolder owner;

    @Override
    public final void onClick(View view) {
        owner.selectDay(view);
    }

    public DelegatingClickListener2(WeekAdapter.WeekViewHolder owner) {
        this.owner = owner;
    }
}
