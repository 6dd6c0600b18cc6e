/*
 * Feeds a float ValueAnimator's current value into secondaryAlpha on the holder's binding and
 * executes pending bindings, so each frame is drawn immediately.
 */
package app.view.worklog

import android.animation.ValueAnimator

class BindingUpdateListenerI(
    private val holder: WorkLogAdapter.WorkLogViewHolder
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        holder.binding.secondaryAlpha = (valueAnimator.animatedValue as Float)
        holder.binding.executePendingBindings()
    }
}
