package geometry

import kotlin.math.abs
import kotlin.math.min

/**
 * A 2D floating-point size class
 */
@JvmInline
value class Size2 internal constructor(internal val packedValue: Long) {

    /**
     * Height of the size
     */
    val height: Float get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
    /**
     * Width of the size
     */
    val width: Float get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * Provides the smaller of the absolute [width] and [height] values.
     */
    fun minDimension(): Float = min(abs(width), abs(height))

    /**
     * Check if this [Size2] is unspecified or has a zero or negative width
     * or height value.
     */
    fun isEmpty(): Boolean = packedValue == UnspecifiedPackedValue || width <= 0 || height <= 0

    /**
     * Only the exact unspecified pattern prints as Size.Unspecified; any other NaN size prints
     * through fmt1.
     */
    override fun toString(): String =
        if (packedValue != UnspecifiedPackedValue) {
            "Size(${width.fmt1(1)}, " +
                    "${height.fmt1(1)})"
        } else {
            "Size.Unspecified"
        }

    /**
     * isEmpty and toString match this exact bit pattern; a size holding other NaN bits is not
     * treated as unspecified.
     */
    companion object {

        /** Packed value with both width and height set to [Float.NaN] */
        private const val UnspecifiedPackedValue = 0x7FC000007FC00000L

        /**
         * A size with zero width and height.
         */
        val Zero = Size2(0L)

        /**
         * A [Size2] whose [width] and [height] values are unspecified,
         * that is, [Float.NaN]
         */
        val Unspecified = Size2(UnspecifiedPackedValue)
    }
}
