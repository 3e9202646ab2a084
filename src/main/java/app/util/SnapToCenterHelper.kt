/*
 * Snaps a RecyclerView so that the child whose decorated start is nearest the leading edge aligns
 * with that edge. findSnapView chooses the target through findCenterView.
 * calculateDistanceToFinalSnap then returns the scroll that moves that child's start onto
 * startAfterPadding. OrientationHelpers are created on first use and cached in the two fields.
 */
package app.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import kotlin.math.abs

class SnapToCenterHelper : LinearSnapHelper() {

    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null

    /**
     * Returns [dx, dy], leaving 0 on any axis the layout cannot scroll. For example, a decorated
     * start of 30 and a startAfterPadding of 16 give 14, a forward scroll of 14 pixels.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: LayoutManager, targetView: View): IntArray {
        val outs = IntArray(2)
        outs.indices.forEach { outs[it] = 0 }
        if (layoutManager.canScrollHorizontally()) {
            outs[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager))
        } else {
            outs[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            outs[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager))
        } else {
            outs[1] = 0
        }

        return outs
    }

    /**
     * Vertical is checked first, so a manager that scrolls both ways picks its target along the
     * vertical axis.
     */
    override fun findSnapView(layoutManager: LayoutManager): View? {
        return when {
            layoutManager.canScrollVertically() -> findCenterView(layoutManager, getVerticalHelper(layoutManager))
            layoutManager.canScrollHorizontally() -> findCenterView(layoutManager, getHorizontalHelper(layoutManager))
            else -> null
        }
    }

    /**
     * The vertical helper is kept in the field named horizontalHelper, and the horizontal one in
     * verticalHelper. Each field still holds one orientation, built from the first layout manager
     * passed.
     */
    private fun getVerticalHelper(layoutManager: LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }

        return horizontalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }

        return verticalHelper!!
    }

    private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    /**
     * Returns the child whose decorated start is nearest the reference edge, and the strict <
     * keeps the earlier child on a tie. For example, a reference of 16 with starts -40, 30 and 200
     * gives distances 56, 14 and 184, so the second child wins.
     */
    fun findCenterView(layoutManager: LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }

        // No snapping once the last item is completely visible
        if (layoutManager is LinearLayoutManager &&
            layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
            return null
        }

        var closestChild: View? = null
        // With clipToPadding off, distances are measured from 0 instead of helper.startAfterPadding.
        val start = if (layoutManager.clipToPadding) helper.startAfterPadding else 0
        var absClosest = Int.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childStart = helper.getDecoratedStart(child)
            val absDistance = abs(childStart - start)

            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }

        return closestChild
    }
}
