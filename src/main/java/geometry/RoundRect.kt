package geometry

/**
 * Defines a rectangle with rounded (or "circular") corners. Instances can
 * either be made by providing the [left], [top], [right], and [bottom]
 * [Float] parameters with a [CornerRadius] for each corner, or by using the
 * factory functions in this package.
 *
 * @constructor Creates an [RoundRect] with four separate radii.
 */
data class RoundRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftRadius: CornerRadius,
    val topRightRadius: CornerRadius,
    val bottomRightRadius: CornerRadius,
    val bottomLeftRadius: CornerRadius,
) {

    /**
     * The height of this rectangle.
     */
    val height: Float
        get() = bottom - top

    /**
     * The width of this rectangle.
     */
    val width: Float
        get() = right - left

    /**
     * Built through the uniform-radius factory, so all four corners hold one radius made from
     * CornerRadius.Zero's x and y.
     */
    companion object {
        /** A rounded rect where all the values are 0.0f */
        val Zero = createRoundRect(0.0f, 0.0f, 0.0f, 0.0f, CornerRadius.Zero)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is RoundRect)
            return false
        // Float.compareTo orders values totally, so a NaN edge equals a NaN edge and 0.0f differs
        // from -0.0f, unlike ==.
        if (left.compareTo(other.left) != 0)
            return false
        if (top.compareTo(other.top) != 0)
            return false
        if (right.compareTo(other.right) != 0)
            return false
        if (bottom.compareTo(other.bottom) != 0)
            return false
        if (topLeftRadius != other.topLeftRadius)
            return false
        if (topRightRadius != other.topRightRadius)
            return false
        if (bottomRightRadius != other.bottomRightRadius)
            return false
        if (bottomLeftRadius != other.bottomLeftRadius)
            return false
        return true
    }

    /**
     * Float.hashCode works from the float's bits, which agrees with the compareTo checks in equals
     * for NaN and signed zero.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        return result
    }

    override fun toString(): String {
        val tl = topLeftRadius
        val tr = topRightRadius
        val br = bottomRightRadius
        val bl = bottomLeftRadius
        // Built once and reused by every branch below.
        val rectString = "${left.fmt1(1)}, ${top.fmt1(1)}, ${right.fmt1(1)}, " +
                bottom.fmt1(1)
        // The short forms apply only when all four corners are equal; otherwise each corner is
        // printed.
        return if (tl == tr && tr == br &&
            br == bl
        ) {
            // Float == here, so a NaN radius never takes the single-radius form, and 0.0f and
            // -0.0f count as equal.
            if (tl.x == tl.y) {
                "RoundRect(rect=$rectString, radius=${tl.x.fmt1(1)})"
            } else {
                "RoundRect(rect=$rectString, x=${tl.x.fmt1(1)}, " +
                        "y=${tl.y.fmt1(1)})"
            }
        } else {
            "RoundRect(rect=$rectString, topLeft=$tl, " +
                    "topRight=$tr, " +
                    "bottomRight=$br, " +
                    "bottomLeft=$bl)"
        }
    }
}
