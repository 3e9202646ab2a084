package geometry

import androidx.compose.ui.geometry.Rect

/**
 * Construct a Size2 from [width] and [height] [Float] values
 */
fun createSize(width: Float, height: Float): Size2 =
    Size2(width.toRawBits().toLong() shl 32 or (height.toRawBits().toLong() and 0xFFFFFFFFL))

/**
 * The [Offset] to the two-dimensional center of [size].
 */
fun getCenter(size: Size2): Offset = createOffset(size.width / 2f, size.height / 2f)

/**
 * Returns a simple rectangle starting from [Offset.Zero] and spanning the
 * dimensions of [size].
 */
fun toRect(size: Size2): Rect = fromOffsetAndSize(Offset.Zero, size)
