package app.view.worklog;

import android.view.View;

import support.OutlineSupport;

/**
 * Forwards each click on its view to OutlineSupport.handleClick, passing the owning day holder.
 */
public final class DelegatingClickListener5 implements View.OnClickListener {
    public final WorkDayAdapter.DayViewHolder owner;

    @Override
    public final void onClick(View view) {
        OutlineSupport.handleClick(owner, "this$0", view, "it", view);
    }

    public DelegatingClickListener5(WorkDayAdapter.DayViewHolder owner) {
        this.owner = owner;
    }
}
