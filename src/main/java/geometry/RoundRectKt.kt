package geometry

import androidx.compose.ui.geometry.Rect

/**
 * Constructor for a uniform corner radius [RoundRect]
 */
fun createRoundRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    radiusX: Float,
    radiusY: Float,
): RoundRect {
    // A single instance fills all four corners, so the equality checks in toString and isCircular
    // hold for every result.
    val radius = CornerRadius(radiusX, radiusY)
    return RoundRect(
        left,
        top,
        right,
        bottom,
        radius,
        radius,
        radius,
        radius
    )
}


/**
 * Constructor for the individual corner radius [RoundRect]
 */
fun roundRect(
    rect: Rect,
    topLeft: CornerRadius,
    topRight: CornerRadius,
    bottomRight: CornerRadius,
    bottomLeft: CornerRadius,
): RoundRect = RoundRect(
    rect.left,
    rect.top,
    rect.right,
    rect.bottom,
    topLeft,
    topRight,
    bottomRight,
    bottomLeft
)

/**
 * Constructor for a uniform corner radius [RoundRect] from a [CornerRadius]
 */
fun createRoundRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    cornerRadius: CornerRadius,
): RoundRect = createRoundRect(
    left,
    top,
    right,
    bottom,
    cornerRadius.x,
    cornerRadius.y
)

/**
 * Convert a [RoundRect] to a bounding Rect
 */
fun toRect(roundRect: RoundRect): Rect =
    Rect(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)

/**
 * Function indicating whether a [RoundRect] is a circular rounded rectangle
 */
val RoundRect.isCircular: Boolean
    get() {
        // Comparing the two 32-bit halves rather than Float values means 0.0f against -0.0f is not
        // circular, unlike the == check in toString.
        val tl = topLeftRadius
        // The raw bits of the x and y radius must match
        return (tl.packedValue ushr 32) == (tl.packedValue and 0xFFFFFFFFL) && tl == topRightRadius &&
                tl == bottomRightRadius &&
                tl == bottomLeftRadius
    }
