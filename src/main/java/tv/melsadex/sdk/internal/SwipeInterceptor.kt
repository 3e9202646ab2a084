package tv.melsadex.sdk.internal

import android.view.MotionEvent
import android.view.ViewParent
import org.json.JSONObject
import kotlin.math.abs

/**
 * Handles horizontal swipe detection.
 *
 * When the settings provide a SwipeControlOverride that enables Android swiping,
 * this interceptor prevents parent views from stealing horizontal gestures.
 */
internal class SwipeInterceptor {

    private var enabled = false
    private var startX = 0f
    private var startY = 0f
    private var swiping = false

    fun interface SuperTouchHandler {
        fun handle(event: MotionEvent?): Boolean
    }

    /**
     * Swipe-detection logic. The [callSuper] closure stands in for the
     * default touch dispatch of the hosting view.
     *
     * Returns null when swipe handling is disabled — callers should fall through
     * to the normal super dispatch in that case.
     */
    fun handleTouch(
        event: MotionEvent,
        parent: ViewParent?,
        callSuper: () -> Boolean
    ): Boolean? {
        // Returns null while disabled. Only applySettings sets enabled, and nothing shown resets
        // it to false.
        if (!enabled) return null

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                swiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - startX
                val dy = event.y - startY
                // Horizontal travel must strictly exceed vertical travel, so a tie (including no
                // movement) never starts a swipe or blocks the parent.
                if (abs(dx) > abs(dy)) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    swiping = true
                }
                val consumed = callSuper()
                // Once a swipe has started, every later MOVE counts as consumed, even if the
                // default dispatch declines it.
                return consumed || swiping
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // After a swipe, the default dispatch still sees UP/CANCEL, but false is returned
                // whatever it reports.
                if (swiping) {
                    callSuper()
                    return false
                } else {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    return callSuper()
                }
            }
        }
        // Other actions, such as extra-pointer events, go to the default dispatch and are still
        // claimed while swiping.
        return callSuper() || swiping
    }

    fun interceptTouch(
        event: MotionEvent,
        parent: ViewParent?,
        superHandler: SuperTouchHandler
    ): Boolean? = handleTouch(event, parent) { superHandler.handle(event) }

    fun applySettings(settings: JSONObject) {
        val swipeOverride = settings.optString("SDKHorizontalSwipeControlOverride", "")
        if (swipeOverride.isNotEmpty()) {
            val override = SwipeControlOverride.fromString(swipeOverride)
            // Only ALL or ANDROID enable interception. Any other value leaves the current state as
            // it is.
            if (override == SwipeControlOverride.ALL || override == SwipeControlOverride.ANDROID) {
                enabled = true
            }
        }
    }
}
