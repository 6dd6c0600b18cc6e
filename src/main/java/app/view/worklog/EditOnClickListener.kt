/*
 * Opens the editor for one work-log row when it is clicked. It reports EDITOR_OPENED to the
 * adapter's callback and stores a copy of the log on the holder. It then makes this row the
 * adapter's single pending position and fades the secondary view in from alpha 0 to 1 over 200 ms.
 */
package app.view.worklog

import android.animation.ValueAnimator
import android.view.View
import hu.peltafen.tablogworker.model.data.WorkLog

class EditOnClickListener(
    private val owner: WorkLogAdapter,
    private val holder: WorkLogAdapter.WorkLogViewHolder,
    private val workLog: WorkLog
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.callback.onAction(WorkLogEvent.EDITOR_OPENED)

        holder.workLog = workLog.copy()

        // Only one row can be pending at a time, so a previously pending row gets
        // notifyItemChanged and is rebound after this row takes its place.
        if (owner.pendingPosition != null) {
            val previousPosition = owner.pendingPosition!!
            owner.pendingPosition = holder.adapterPosition

            owner.notifyItemChanged(previousPosition)
        } else {
            owner.pendingPosition = holder.adapterPosition
        }

        // The view starts fully transparent but visible before the animation starts, so
        // BindingUpdateListenerH's first frames do not flash it at full opacity.
        holder.binding.secondaryAlpha = 0.0f
        holder.binding.secondaryVisibility = View.VISIBLE
        holder.binding.executePendingBindings()

        ValueAnimator
            .ofFloat(0.0f, 1.0f)
            .setDuration(200)
            .apply {
                addUpdateListener(BindingUpdateListenerH(holder))
                addListener(ShowSecondaryAnimatorListener(holder))
            }
            .start()
    }
}
