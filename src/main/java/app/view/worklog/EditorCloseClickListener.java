/*
 * Closes the inline editor of a work-log row. It clears the row's work log, sets the secondary
 * area fully opaque and visible, and then fades its alpha from 1 to 0 over 200 ms.
 * BindingUpdateListenerD gets every animation frame, and HideSecondaryAnimatorListener gets the
 * animation's lifecycle events.
 */
package app.view.worklog;

import android.animation.ValueAnimator;
import android.view.View;

public final class EditorCloseClickListener implements View.OnClickListener {

    public final WorkLogAdapter.WorkLogViewHolder holder;
    public final WorkLogAdapter editor;

    public EditorCloseClickListener(WorkLogAdapter.WorkLogViewHolder workLogViewHolder, WorkLogAdapter workLogAdapter) {
        holder = workLogViewHolder;
        editor = workLogAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        holder.workLog = null;
        holder.binding.setSecondaryAlpha(1.0F);
        holder.binding.setSecondaryVisibility(0);
        // Flushes the bindings at once so the fade starts from a visible, opaque state and not
        // from pending values.
        holder.binding.executePendingBindings();
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0F, 0.0F).setDuration(200L);
        alphaAnimator.addUpdateListener(new BindingUpdateListenerD(holder));
        alphaAnimator.addListener(new HideSecondaryAnimatorListener(holder));
        alphaAnimator.start();
    }
}
