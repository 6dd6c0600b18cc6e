/*
 * Opens a row's overlay group. It reports DELETE_OPENED to the adapter's callback and stores this
 * row's position as the one selected position. If another row was selected, that row is rebound.
 * The group then fades from alpha 0 to 1 over 200 ms, and ShowAnimatorListener fixes the final
 * state.
 */
package app.view.worklog;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandClickListener implements View.OnClickListener {

    public final WorkLogAdapter adapter;
    public final WorkLogAdapter.WorkLogViewHolder holder;

    public ExpandClickListener(WorkLogAdapter workLogAdapter, WorkLogAdapter.WorkLogViewHolder workLogViewHolder) {
        this.adapter = workLogAdapter;
        this.holder = workLogViewHolder;
    }

    @Override
    public final void onClick(View view) {
        WorkLogAdapter adapter = this.adapter;
        WorkLogAdapter.WorkLogViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        adapter.callback.onAction(WorkLogEvent.DELETE_OPENED, null);
        Integer selectedItemPosition = adapter.selectedPosition;
        if (selectedItemPosition != null) {
            // When the same row is tapped again, the old and new positions are equal, so this row
            // is simply rebound before it fades in.
            adapter.selectedPosition = Integer.valueOf(holder.getAdapterPosition());
            Intrinsics.checkNotNull(selectedItemPosition);
            // Rebind the previously selected row so its overlay closes
            adapter.notifyItemChanged(selectedItemPosition.intValue());
        } else {
            adapter.selectedPosition = Integer.valueOf(holder.getAdapterPosition());
        }
        // The group is made visible at alpha 0 before the animator starts, so it fades in rather
        // than appearing at once.
        holder.binding.setGroupAlpha(0.0f);
        holder.binding.setGroupVisibility(View.VISIBLE);
        holder.binding.executePendingBindings();
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        alphaAnimator.addUpdateListener(new BindingUpdateListenerA(holder));
        Intrinsics.checkNotNullExpressionValue(alphaAnimator, "alphaAnimator");
        alphaAnimator.addListener(new ShowAnimatorListener(holder));
        alphaAnimator.start();
    }
}
