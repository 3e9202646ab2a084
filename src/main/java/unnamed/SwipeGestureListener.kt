package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * A gesture listener that detects vertical swipes.
 * It reports the start of a touch through [onSwipeStart] and fast vertical swipes
 * through [onSwipeUpOrDown].
 */
class SwipeGestureListener(
    private val onSwipeUpOrDown: () -> Unit,
    private val onSwipeStart: () -> Unit,
    private val onSwipeEnd: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    /** Called when the user first touches the screen */
    override fun onDown(e: MotionEvent): Boolean {
        onSwipeStart()
        // GestureDetector keeps delivering the rest of the gesture, including onFling, only when
        // onDown returns true.
        return true
    }

    /** Called when the user lifts their finger after a tap; the tap is not consumed */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        onSwipeEnd()
        return false
    }

    /**
     * Handles fling gestures (quick swipes) on the screen.
     * Determines if the swipe was primarily vertical and, if it was long and fast enough,
     * calls [onSwipeUpOrDown].
     *
     * @param e1 The MotionEvent at the start of the swipe
     * @param e2 The MotionEvent at the end of the swipe
     * @param velocityX The velocity of the swipe along the x axis
     * @param velocityY The velocity of the swipe along the y axis
     * @return true if the swipe was handled, false otherwise
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        onSwipeEnd()
        // When e1 is null, the start is taken as (0, 0), so distances are measured from the view's
        // top-left corner.
        val y1 = e1?.y ?: 0f
        val y2 = e2.y

        val x1 = e1?.x ?: 0f
        val x2 = e2.x

        val deltaX = Math.abs(x2 - x1)
        val deltaY = Math.abs(y2 - y1)

        // make sure we aren't handling horizontal swipes
        if(deltaX > deltaY) {
            // Ties, where deltaX == deltaY, fall through and count as vertical.
            return false
        }

        // Up and down are not told apart. Both limits must be exceeded: a 150 px move at 80 px/s
        // is ignored.
        if (Math.abs(y2 - y1) > 100 && Math.abs(velocityY) > 100) {
            onSwipeUpOrDown()
            return true
        }

        return false
    }

    companion object
}
