package app.view.worklog;

import android.view.View;

import support.OutlineSupport;

/**
 * Forwards every click to OutlineSupport.handleClick together with the owning day holder.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final WorkDayAdapter.DayViewHolder owner;

    @Override
    public final void onClick(View view) {
        OutlineSupport.handleClick(owner, "this$0", view, "it", view);
    }

    public DelegatingClickListener(WorkDayAdapter.DayViewHolder owner) {
        this.owner = owner;
    }
}
