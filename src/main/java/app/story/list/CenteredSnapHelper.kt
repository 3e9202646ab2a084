/*
 * Snaps a list backed by a LinearLayoutManager so that an item's start edge, not its center, lines
 * up with the start padding. When scrolling settles, RecyclerView asks findSnapView which child to
 * settle on and then calculateDistanceToFinalSnap how far to scroll to reach it. Both read child
 * positions through orientation helpers that are built on first use and then kept in the two
 * fields.
 */
package app.story.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CenteredSnapHelper : LinearSnapHelper() {

    private var verticalHelper: OrientationHelper? = null

    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Holds the scroll as x then y; an axis the layout manager cannot scroll keeps 0.
        val distance = IntArray(2)
        distance[0] = 0
        distance[1] = 0

        if (layoutManager.canScrollHorizontally()) {
            distance[0] = calculateOffset(
                targetView,
                getHorizontalHelper(layoutManager)
            )
        }

        if (layoutManager.canScrollVertically()) {
            distance[1] = calculateOffset(
                targetView,
                getVerticalHelper(layoutManager)
            )
        }
        return distance

    }

    fun calculateOffset(targetView: View, childHelper: OrientationHelper): Int {
        // Example: a child whose decorated start is 120 with a start padding of 16 gives 104, so
        // the list scrolls forward 104 px; a child that starts before the padding gives a negative
        // value and scrolls back.
        return childHelper.getDecoratedStart(targetView) - childHelper.startAfterPadding
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Any other layout manager gets null, which means no snap at all.
        if (layoutManager !is LinearLayoutManager) return null

        // Horizontal is checked first, so only one axis is ever searched.
        return if (layoutManager.canScrollHorizontally()) {
            findCenterView(layoutManager, getHorizontalHelper(layoutManager))
        } else if (layoutManager.canScrollVertically()) {
            findCenterView(layoutManager, getVerticalHelper(layoutManager))
        } else {
            null
        }
    }

    fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // The helper is created from the first layout manager passed in; later calls return that
        // cached helper and ignore their argument.
        return horizontalHelper ?: OrientationHelper.createHorizontalHelper(layoutManager).also {
            horizontalHelper = it
        }
    }

    fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        return verticalHelper ?: OrientationHelper.createVerticalHelper(layoutManager).also {
            verticalHelper = it
        }
    }

    // Picks the child whose start edge is nearest the start padding; no snapping once the last item is fully shown.
    fun findCenterView(
        layoutManager: LinearLayoutManager,
        helper: OrientationHelper
    ): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) return null

        // -1 means no adapter item is visible, so there is nothing to snap to.
        if (layoutManager.findFirstVisibleItemPosition() == -1) return null
        // Because this compares with itemCount - 1, a list whose items all fit on screen never
        // snaps.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null

        // With clipToPadding the target line is the start padding, otherwise the parent's edge at
        // 0. Example: padding 24 and children starting at -40 and 180 give distances 64 and 156,
        // so the first child wins.
        val halfVisibleChild = if(layoutManager.clipToPadding) helper.startAfterPadding else 0

        var closestChild: View? = null
        var minDistance = Int.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val childStart = helper.getDecoratedStart(child)
            val distance = abs(childStart - halfVisibleChild)

            // The strict comparison keeps the earlier child when two distances tie.
            if (distance < minDistance) {
                minDistance = distance
                closestChild = child
            }
        }
        return closestChild
    }
}
