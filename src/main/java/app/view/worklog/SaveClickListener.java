/*
 * Saves an edited row and closes its secondary section. It passes the holder's work log to the
 * adapter callback as a SAVE_MODIFIED event and clears the adapter's pending position. It then
 * shows the section at full alpha and fades it to 0 over 200 ms, and HideTertiaryAnimatorListener
 * sets it gone at the end.
 */
package app.view.worklog;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SaveClickListener implements View.OnClickListener {

    public final WorkLogAdapter adapter;
    public final WorkLogAdapter.WorkLogViewHolder holder;

    public SaveClickListener(WorkLogAdapter workLogAdapter, WorkLogAdapter.WorkLogViewHolder workLogViewHolder) {
        this.adapter = workLogAdapter;
        this.holder = workLogViewHolder;
    }

    @Override
    public final void onClick(View view) {
        WorkLogAdapter adapter = this.adapter;
        WorkLogAdapter.WorkLogViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        adapter.callback.onAction(WorkLogEvent.SAVE_MODIFIED, holder.workLog);
        adapter.pendingPosition = null;
        // The section is forced visible at alpha 1 first, so the fade always starts from a known
        // state, even if the section was already hidden.
        holder.binding.setSecondaryAlpha(1.0f);
        holder.binding.setSecondaryVisibility(View.VISIBLE);
        holder.binding.executePendingBindings();
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(200);
        alphaAnimator.addUpdateListener(new BindingUpdateListenerE(holder));
        Intrinsics.checkNotNullExpressionValue(alphaAnimator, "alphaAnimator");
        alphaAnimator.addListener(new HideTertiaryAnimatorListener(holder));
        alphaAnimator.start();
    }
}
