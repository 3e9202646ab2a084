/*
 * Snaps a RecyclerView so the chosen item's centre lines up with the centre of the list's padded
 * area, on each axis the layout manager can scroll. calculateDistanceToFinalSnap asks the cached
 * orientation helper for each scrollable axis, and distanceToCenter turns the item's decorated
 * bounds into a signed pixel offset. An axis that cannot scroll gets 0. The two helper fields are
 * rebuilt only when a different layout manager instance is passed in.
 */
package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.LinearSnapHelper

class CenterSnapHelper : LinearSnapHelper() {
    // orientation helpers are lazily created per LayoutManager.
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null


    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        // Index 0 holds the horizontal distance and index 1 the vertical one, the x, y order the
        // snap helper scrolls by.
        val out = IntArray(2)

        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }
        return out
    }

    // Distance between the view's decorated centre and the centre of the container's padded area
    fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        // A positive result means the item's centre lies past the container's centre. Example: an
        // item starting at 100 and 200 wide has its centre at 200; with start padding 20 and total
        // space 400 the container centre is 220, so the result is -20.
        return (helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2) -
            (helper.startAfterPadding + helper.totalSpace / 2)
    }


    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        verticalHelper?.let {
            // This is an identity check, because a helper built for another layout manager would
            // measure against the wrong container, so it is replaced.
            if (it.layoutManager !== layoutManager) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
        } ?: run {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }

        return verticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        horizontalHelper?.let {

            if (it.layoutManager !== layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
        } ?: run {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)

        }

        return horizontalHelper!!
    }
}
