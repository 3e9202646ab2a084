/*
 * Wraps one scrollable child inside a ViewPager2, so that drags along the pager's axis go to the
 * child while it can still scroll that way and go to the pager otherwise. On every intercepted
 * event it finds the nearest ViewPager2 ancestor and toggles requestDisallowInterceptTouchEvent on
 * its parent, based on the drag direction and the child's ability to scroll. ACTION_DOWN records
 * the start point that later ACTION_MOVE events measure against. The host itself never intercepts;
 * it returns the FrameLayout default.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Move distances are compared with this after the axis scaling in handleTouch.
     */
    var touchSlop: Int = ViewConfiguration.get(getContext()).scaledTouchSlop
    var startX: Float = 0f
    var startY: Float = 0f

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the parent chain and stops at the first ViewPager2 or at a parent that is
            // not a View, which gives null.
            var v: View? = this.parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.getParent() as? View
            }

            return v as? ViewPager2
        }

    private val child: View?
        get() = if (this.childCount > 0) this.getChildAt(0) else null

    fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // Delta is finger movement, so its sign is flipped. For example, delta 20f (finger moving
        // right or down) gives direction -1, which asks whether the child can scroll left or up. A
        // missing child gives false, and any other orientation throws.
        val direction = -sign(delta).toInt()

        // direction < 0 = scroll left/up
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    fun handleTouch(ev: MotionEvent) {
        val parentViewPager = parentViewPager ?: return

        val orientation = parentViewPager.orientation


        // The ±1 deltas test both directions. A child that can scroll neither way leaves the
        // gesture entirely to the pager.
        if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation,
                1f)
        ) {
            // Early return if child can't scroll in same direction as parent
            return
        }

        when (ev.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.getX()
                startY = ev.getY()
                // Claims the gesture on down so the pager cannot take it before the direction is
                // known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.getX() - startX
                val dy = ev.getY() - startY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Movement along the pager's axis counts half
                val scaledDx = abs(dx) * (if (isVpHorizontal) .5f else 1f)
                val scaledDy = abs(dy) * (if (isVpHorizontal) 1f else .5f)

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // This is true when the larger scaled axis runs across the pager's axis.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canScrollInDirection(orientation , if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouch(ev)
        // Only side effects on the parent come from handleTouch; the intercept decision itself is
        // left to FrameLayout.
        return super.onInterceptTouchEvent(ev)
    }
}
