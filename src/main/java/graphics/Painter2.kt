package graphics

import geometry.Size2

abstract class Painter2 {
    /** Size of this painter; unspecified by default */
    @JvmField
    val size: Long = Size2.Unspecified

    abstract fun draw(size: Long, paint: PaintDelegate, alpha: Float)

    companion object
}
