package unnamed

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import unnamed.snap.BlockSnapListener

/**
 * Snaps a horizontal list of week rows one row at a time; a row holds [blockSize] day cells. Tells
 * [snapListener] the row it snaps to and the row it rests on.
 */
class WeekSnapHelper(val blockSize: Int) : PagerSnapHelper() {
    var snapListener: BlockSnapListener? = null
    private var recyclerView: RecyclerView? = null
    private var lastSnapped = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            val view: View = findSnapView(layoutManager) ?: return
            val position = layoutManager.getPosition(view)
            if (position != lastSnapped) {
                lastSnapped = position
                snapListener?.onBlockSnapped(position)
            }
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // One row per fling, as a pager does.
        val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (target != RecyclerView.NO_POSITION) snapListener?.onBlockSnapping(target)
        return target
    }
}
