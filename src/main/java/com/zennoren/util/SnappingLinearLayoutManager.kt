/*
 * Linear layout manager whose smooth scrolls snap the target item to the start, shifted by 16
 * pixels. smoothScrollToPosition uses a SnappingScroller directly. scrollToPositionAwait uses a
 * subclass and suspends until that scroller computes its distance.
 */
package com.zennoren.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CompletableDeferred
import kotlin.math.abs

open class SnappingLinearLayoutManager(
    open val context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Resumes with the absolute distance from the first calculateDyToMakeVisible call; any later
     * completion attempts are ignored.
     */
    suspend fun scrollToPositionAwait(targetPos: Int): Long {
        val waiter = CompletableDeferred<Long>()
        val scroller = object : SnappingScroller(context) {
            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                // The 16 is subtracted on top of SnappingScroller's own 16: a base of -200 becomes
                // -232, and 232 is returned.
                val dy = super.calculateDyToMakeVisible(view, snapPreference) - 16
                waiter.complete(abs(dy).toLong())
                return dy
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Combined with the parent's 1.3, this gives 0.65 times the base milliseconds per
                // pixel, so this scroll runs faster than the default.
                return super.calculateSpeedPerPixel(displayMetrics) * 0.5f
            }
        }

        scroller.targetPosition = targetPos
        startSmoothScroll(scroller)
        return waiter.await()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) = with(recyclerView) {
        val scroller = SnappingScroller(context = this.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    open inner class SnappingScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference() = SNAP_TO_START
        override fun getHorizontalSnapPreference() = SNAP_TO_START
        override fun computeScrollVectorForPosition(targetPosition: Int) =
            this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)

        /**
         * Only vertical distance is shifted; horizontal scrolls use the inherited
         * calculateDxToMakeVisible unchanged.
         */
        override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
            return super.calculateDyToMakeVisible(view, snapPreference) - 16
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return super.calculateSpeedPerPixel(displayMetrics) * 1.3f
        }
    }
}
