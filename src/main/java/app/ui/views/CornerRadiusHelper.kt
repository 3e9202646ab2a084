/*
 * Supports rounded corners chosen by a bit mask of corner flags. One path adds padding to a view
 * so its content stays inside the rounded arcs, and waits for a pre-draw callback when the view
 * has no width yet. The other path turns the same mask into an eight-value radii array, with an x
 * and y pair for each corner.
 */
package app.ui.views

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.Px
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlin.math.sin

// Corner flags: 1 = top-left, 2 = top-right, 4 = bottom-right, 8 = bottom-left.
internal object CornerRadiusHelper {

    fun applyCornerPadding(view: View, @Px radius: Float, corners: Int) {
        // Before layout the width is 0, so the clamp below gives a radius of 0 and adds no padding
        // now. The real padding is applied from the pre-draw listener.
        if (view.width == 0) {
            // Use weak reference if the View hasn't been layed out yet.
            val ref: WeakReference<View> = WeakReference(view)
            view.viewTreeObserver.addOnPreDrawListener(ApplyCornersOnPreDraw(ref, radius, corners))
        }

        // Clamp the radius to 1/2 the size of the view
        val scaledRadius = min(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                radius,
                view.resources.displayMetrics
            ),
            (view.height / 2).coerceAtMost(view.width / 2).toFloat()
        )

        // Offset of the arc's 45 degree point from the corner circle's center
        val pRadA = scaledRadius * sin(Math.toRadians(45.0)).toFloat()
        val pRadB = scaledRadius * sin(Math.toRadians(45.0)).toFloat()

        // Distance between the corner circle and the corner of the view bounds
        val a = Math.round(scaledRadius - pRadA)
        // Example: a radius of 10dp at density 2 gives 20px, and a 100x30 view clamps it to 15.
        // Then 15 × sin 45° ≈ 10.61, so a = b = round(4.39) = 4.
        val b = Math.round(scaledRadius - pRadB)

        // Each side gets the inset at most once, even when both of its corners are flagged. For
        // example, mask 12 pads right, bottom and left, but not top.
        var previousPaddingRight = 0
        var previousPaddingLeft = 0
        var previousPaddingTop = 0
        var previousPaddingBottom = 0

        // Top-left
        if ((corners and 1) == 1) {
            previousPaddingTop = b
            previousPaddingLeft = a
        }

        // Top-right
        if ((corners and 2) == 2) {
            previousPaddingTop = b
            previousPaddingRight = a
        }

        // Bottom-right
        if ((corners and 4) == 4) {
            previousPaddingRight = a
            previousPaddingBottom = b
        }

        // Bottom-left
        if ((corners and 8) == 8) {
            previousPaddingBottom = b
            previousPaddingLeft = a
        }

        // The insets are added to the current padding, so each call grows the padding again.
        view.setPadding(
            view.paddingLeft + previousPaddingLeft,
            view.paddingTop + previousPaddingTop,
            view.paddingRight + previousPaddingRight,
            view.paddingBottom + previousPaddingBottom
        )
    }

    /**
     * Returns two equal values per corner in the order top-left, top-right, bottom-right,
     * bottom-left. For example, mask 3 gives [r, r, r, r, 0, 0, 0, 0].
     */
    fun buildCornerRadii(radius: Float, corners: Int): FloatArray {
        val radii = FloatArray(8)
        if ((corners and 1) == 1) {
            radii[0] = radius
            radii[1] = radius
        }

        if ((corners and 2) == 2) {
            radii[2] = radius
            radii[3] = radius
        }

        if ((corners and 4) == 4) {
            radii[4] = radius
            radii[5] = radius
        }

        if ((corners and 8) == 8) {
            radii[6] = radius
            radii[7] = radius
        }
        return radii
    }

    /**
     * The view is held weakly, so a pending listener does not keep the view alive.
     */
    private class ApplyCornersOnPreDraw constructor(
        private val reference: WeakReference<View>,
        @param:Px private val radius: Float,
        private val corners: Int
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val view = reference.get()
            if (view != null) {
                applyCornerPadding(view, radius, corners)
                // Removing the listener once padding is applied stops it from running on later
                // frames.
                view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            // Returning false cancels the current draw pass, so the next pass draws with the new
            // padding.
            return false
        }
    }
}
