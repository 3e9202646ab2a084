/*
 * A WebView that acts as a nested-scrolling child, with every NestedScrollingChild call forwarded
 * to NestedScrollingChildHelper. onTouchEvent chooses a mode from
 * disallowedParentInterceptTouchEvent. The nested mode reports vertical drags to a
 * nested-scrolling parent before and after the WebView scrolls. The other mode only decides, from
 * the drag direction, whether ancestors may intercept. In nested mode a copy of each event is
 * shifted by the accumulated nestedScrollOffset, so the WebView sees coordinates that ignore how
 * far the parent moved it.
 */
package com.zennoren.ui.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.view.MotionEventCompat
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import kotlin.math.abs
import app.util.configureFullSettings

@SuppressLint("SetJavaScriptEnabled")
class NestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyle), NestedScrollingChild {

    private val childHelper = NestedScrollingChildHelper(this)

    var lastY: Int = 0
    /**
     * Scratch arrays are reused on every move and passed to the helper, which writes consumed
     * amounts and window offsets into them.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    /**
     * Total vertical shift in the window from parent scrolling during the current gesture; it is
     * reset to 0 on each ACTION_DOWN.
     */
    var nestedScrollOffset: Int = 0

    init {
        isNestedScrollingEnabled = true
        configureFullSettings()
    }

  /**
   * This and the following overrides only delegate, so the nested-scroll state lives entirely in
   * childHelper.
   */
  override  fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.setNestedScrollingEnabled(enabled)
    }

  override  fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled()
    }

  override  fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

  override  fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

  override  fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

  override  fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

override    fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

  override  fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

  override  fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
        // A public flag, set from outside, that selects the touch mode for every event.
        return if (disallowedParentInterceptTouchEvent) {
            handleDisallowedTouch(event)
        } else {
            handleNestedTouch(event)
        }
    }

    fun handleNestedTouch(event: MotionEvent): Boolean {
        // Works on a copy so that the offsets below never alter the event the caller passed in.
        val newMotionEvent = MotionEvent.obtain(event)
        val action = MotionEventCompat.getActionMasked(event)
        if (action == MotionEvent.ACTION_DOWN) nestedScrollOffset = 0
        // y is read before the offset is applied, so it is the raw coordinate within the view.
        val y = newMotionEvent.y.toInt()

        newMotionEvent.offsetLocation(0f, nestedScrollOffset.toFloat())

        return when (action) {
            MotionEvent.ACTION_MOVE -> {
                // dy is positive when the finger moves up; for example, lastY 500 and y 480 give
                // dy 20.
                var dy = lastY - y
                lastY = y
                // When the parent takes part of the pre-scroll, dy is reduced by the amount
                // written to scrollOffset. lastY, the event and nestedScrollOffset are then
                // adjusted by the window shift written to scrollConsumed.
                if (dispatchNestedPreScroll(0, dy, scrollOffset, scrollConsumed)) {
                    dy -= scrollOffset[1]
                    lastY = y - scrollConsumed[1]
                    newMotionEvent.offsetLocation(0f, -scrollConsumed[1].toFloat())
                    nestedScrollOffset += scrollConsumed[1]
                }
                val returnValue = super.onTouchEvent(newMotionEvent)
                // Reports the remaining dy as unconsumed so the parent can take it. On success,
                // the reported window shift moves the event, the offset and lastY the other way.
                if (dispatchNestedScroll(0, scrollConsumed[1], 0, dy, scrollConsumed)) {
                    newMotionEvent.offsetLocation(0f, scrollConsumed[1].toFloat())
                    nestedScrollOffset += scrollConsumed[1]
                    lastY -= scrollConsumed[1]
                }
                returnValue
            }

            MotionEvent.ACTION_DOWN -> {
                val returnValue = super.onTouchEvent(newMotionEvent)
                lastY = y
                // Starts a vertical nested scroll on each down, after the WebView has handled the
                // event.
                startNestedScroll(View.SCROLL_AXIS_VERTICAL)
                returnValue
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val returnValue = super.onTouchEvent(newMotionEvent)
                stopNestedScroll()
                returnValue
            }

            else -> super.onTouchEvent(newMotionEvent)
        }
    }


    var startX: Float = 0f
    var startY: Float = 0f
    /**
     * A fixed 10 px threshold, not taken from ViewConfiguration.
     */
    private val touchSlop = 10
    var disallowedParentInterceptTouchEvent = false

    /**
     * Example: x moves 15 and y moves 4, so ancestors are blocked; x moves 3 and y moves 8, so
     * they are released. Equal differences leave the state unchanged. The WebView still handles
     * every event itself.
     */
    fun handleDisallowedTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val xDiff = abs(event.x - startX)
                val yDiff = abs(event.y - startY)

                if (xDiff > yDiff && xDiff > touchSlop) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (yDiff > xDiff) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }
}
