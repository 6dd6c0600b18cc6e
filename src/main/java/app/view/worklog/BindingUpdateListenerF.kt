/*
 * Feeds a float ValueAnimator's current value into groupAlpha on the holder's binding and executes
 * pending bindings, so each frame is drawn immediately.
 */
package app.view.worklog

import android.animation.ValueAnimator

class BindingUpdateListenerF(
    private val holder: WorkLogAdapter.WorkLogViewHolder
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        holder.binding.groupAlpha = (valueAnimator.animatedValue as Float)
        holder.binding.executePendingBindings()
    }
}
