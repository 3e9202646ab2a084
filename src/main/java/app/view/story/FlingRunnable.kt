/*
 * Drives a fling one animation frame at a time: each run advances the view's scroller, moves the
 * image by the distance covered since the previous frame, and reposts itself until the scroller
 * finishes.
 */
package app.view.story

import androidx.core.view.ViewCompat
import com.zennoren.ui.custom_view.ZoomImageView

internal class FlingRunnable(
    private val view: ZoomImageView
) : Runnable {
    var lastX = 0f
    var lastY = 0f

    override fun run() {
        val scroller = view.scroller
        if (scroller.isFinished) {
            return
        }

        if (scroller.computeScrollOffset()) {

            val newX: Float = scroller.currX.toFloat()
            val newY: Float = scroller.currY.toFloat()

            // The scroller reports absolute positions, so lastX and lastY must hold the fling's
            // start position before the first run.
            val transX = newX - lastX
            val transY = newY - lastY
            view.moveBy(transX, transY)

            lastX = newX
            lastY = newY
            ViewCompat.postOnAnimation(view, this)
        }
    }
}
