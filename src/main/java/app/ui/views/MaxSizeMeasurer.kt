/*
 * Reads optional maximum width and height from layout attributes and uses them to shrink measure
 * specs during measuring. A missing attribute, or a null attribute set, leaves the limit at 0,
 * which means no limit. The clamp methods change only the size in a spec and keep its mode.
 */
package app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.res.Styleable

internal class MaxSizeMeasurer(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) {
    var maxWidth = 0
    var maxHeight = 0

    init {
        attrs?.let {
            val styledAttributes = context.theme.obtainStyledAttributes(
                it,
                Styleable.UrbanAirshipLayout,
                defStyleAttr,
                defStyleRes
            )

            // Values are in pixels, converted from the dimension given in XML.
            maxWidth = styledAttributes.getDimensionPixelSize(
                Styleable.UrbanAirshipLayout_urbanAirshipMaxWidth,
                0
            )

            maxHeight = styledAttributes.getDimensionPixelSize(
                Styleable.UrbanAirshipLayout_urbanAirshipMaxHeight,
                0
            )

            // The styled attributes are recycled once both values have been read.
            styledAttributes.recycle()
        }
    }

    fun clampWidthSpec(widthMeasureSpec: Int): Int {
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        // The spec changes only when the limit is positive and smaller than the offered size. For
        // example, a limit of 300 with an offered 500 gives 300 in the same mode, while a limit of
        // 600 or 0 leaves the spec unchanged.
        return if (maxWidth in 1..<size) {
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(widthMeasureSpec))
        } else {
            widthMeasureSpec
        }
    }

    fun clampHeightSpec(heightMeasureSpec: Int): Int {
        val size = View.MeasureSpec.getSize(heightMeasureSpec)
        // Applies the same rule as the width clamp, using maxHeight.
        return if (maxHeight in 1..<size) {
            View.MeasureSpec.makeMeasureSpec(
                maxHeight,
                View.MeasureSpec.getMode(heightMeasureSpec)
            )
        } else {
            heightMeasureSpec
        }
    }
}
