/*
 * Turns pinch gestures into zoom on a ZoomImageView. It reads the current scale from the view's
 * matrix. It refuses further zoom-in once the scale is above 3x and snaps back to 1x if a pinch
 * ends below it.
 */
package app.view.story

import android.graphics.Matrix
import android.view.ScaleGestureDetector
import com.zennoren.ui.custom_view.ZoomImageView

class ZoomScaleListener(private val view: ZoomImageView) :
  ScaleGestureDetector.SimpleOnScaleGestureListener() {

  override fun onScale(detector: ScaleGestureDetector): Boolean {
    // A NaN or infinite factor is ignored, so it never reaches the matrix.
    if (detector.scaleFactor.isNaN() || detector.scaleFactor.isInfinite()) {
      return false
    }
    view.matrix.getValues(view.matrixValues)
    // Stop zooming in beyond 3x
    if (view.matrixValues[Matrix.MSCALE_X] > 3f && detector.scaleFactor > 1) {
      return false
    }
    view.matrix.getValues(view.matrixValues)
    view.currentScale = view.matrixValues[Matrix.MSCALE_X]
    view.scaleAt(
        detector.scaleFactor,
        detector.focusX,
        detector.focusY
    )
    return true
  }

  override fun onScaleEnd(detector: ScaleGestureDetector) {
    super.onScaleEnd(detector)
    view.matrix.getValues(view.matrixValues)
    view.currentScale = view.matrixValues[Matrix.MSCALE_X]
    view.matrix.getValues(view.matrixValues)
    // For example, a pinch that ends at scale 0.8 resets to 1 around the gesture's focus point.
    if (view.matrixValues[Matrix.MSCALE_X] < 1) {
      view.resetScale(1f, detector.focusX, detector.focusY)
    }
  }
}
