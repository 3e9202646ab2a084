/*
 * Describes a mutable paint: the underlying platform Paint plus settable color, alpha, blending,
 * stroke settings, path effect and shader, and a filter-quality setter.
 */
package graphics

import android.graphics.Paint
import android.graphics.Shader

interface PaintDelegate {
    val paint: Paint

    var color: Long

    var alpha: Float

    var colorFilter: androidx.compose.ui.graphics.f_2?

    var blendMode: Int

    var style: Int

    var strokeWidth: Float

    var strokeCap: Int

    var strokeJoin: Int

    var pathEffectOffset: Float

    var pathEffect: Shading?

    var shader: Shader?

    fun setFilterQuality(filterQuality: Int)
}
