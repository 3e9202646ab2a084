/*
 * Measures a path's length and copies the part between two distances into another path.
 */
package graphics

interface PathMeasureDelegate {
    fun setPath(path: androidx.compose.ui.graphics.Path, forceClosed: Boolean)
    fun getSegment(startDistance: Float, stopDistance: Float, destination: androidx.compose.ui.graphics.Path, startWithMoveTo: Boolean): Boolean

    val length: Float
}
