/*
 * Closes a row's overlay group. It clears the adapter's selected position, shows the group fully
 * opaque, and then fades its alpha from 1 to 0 over 200 ms. A per-frame listener applies the
 * alpha, and HideAnimatorListener sets the group gone when the fade ends.
 */
package app.view.worklog;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CollapseClickListener implements View.OnClickListener {

    public final WorkLogAdapter adapter;
    public final WorkLogAdapter.WorkLogViewHolder holder;

    public CollapseClickListener(WorkLogAdapter workLogAdapter, WorkLogAdapter.WorkLogViewHolder workLogViewHolder) {
        this.adapter = workLogAdapter;
        this.holder = workLogViewHolder;
    }

    @Override
    public final void onClick(View view) {
        WorkLogAdapter adapter = this.adapter;
        WorkLogAdapter.WorkLogViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        adapter.selectedPosition = null;
        holder.binding.setGroupAlpha(1.0f);
        holder.binding.setGroupVisibility(View.VISIBLE);
        // Executing the bindings at once applies the opaque, visible start state before the first
        // animation frame, so the fade does not start from a stale alpha.
        holder.binding.executePendingBindings();
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(200);
        alphaAnimator.addUpdateListener(new BindingUpdateListenerB(holder));
        Intrinsics.checkNotNullExpressionValue(alphaAnimator, "alphaAnimator");
        alphaAnimator.addListener(new HideAnimatorListener(holder));
        alphaAnimator.start();
    }
}
