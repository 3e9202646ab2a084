/*
 * Grid layout manager whose smooth scrolls bring the target item to the start, shifted by 16
 * pixels. smoothScrollToPosition runs a plain SnappingScroller. scrollToPositionAwait runs a
 * subclass of it and suspends until that scroller reports how far it will move.
 */
package com.zennoren.util

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CompletableDeferred
import kotlin.math.abs

open class SnappingGridLayoutManager(
    open val context: Context,
    spanCount: Int,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    ) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    /**
     * Returns the absolute pixel distance computed the first time the target view is found; later
     * calls do not change the deferred, because a CompletableDeferred completes only once.
     */
    suspend fun scrollToPositionAwait(targetPos: Int): Long {
        val waiter = CompletableDeferred<Long>()
        val scroller = object : SnappingScroller(context) {
            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                // Here super is SnappingScroller, which already subtracts 16, so the total shift
                // is 32: a base distance of -200 becomes -232, and the caller receives 232.
                val dy = super.calculateDyToMakeVisible(view, snapPreference) - 16
                waiter.complete(abs(dy).toLong())
                return dy
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // This stacks on SnappingScroller's factor: 1.7 × 0.7 ≈ 1.19 times the base
                // milliseconds per pixel.
                return super.calculateSpeedPerPixel(displayMetrics) * 0.7f
            }
        }

        scroller.targetPosition = targetPos
        startSmoothScroll(scroller)
        return waiter.await()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) = with(recyclerView) {
        val scroller: RecyclerView.SmoothScroller = SnappingScroller(this.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    open inner class SnappingScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int =
            SNAP_TO_START

        override fun getHorizontalSnapPreference(): Int =
            SNAP_TO_START

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
            this@SnappingGridLayoutManager.computeScrollVectorForPosition(targetPosition)

        override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
            return super.calculateDyToMakeVisible(view, snapPreference) - 16
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The value is milliseconds per pixel, so the 1.7 factor makes this scroll slower than
            // the LinearSmoothScroller default.
            return super.calculateSpeedPerPixel(displayMetrics) * 1.7f
        }
    }
}
