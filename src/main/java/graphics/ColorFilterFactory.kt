/*
 * Creates platform BlendModeColorFilter objects from a Long color and an int blend mode,
 * converting the color to ARGB first; callers use the shared instance.
 */
package graphics

import android.graphics.BlendModeColorFilter

class ColorFilterFactory {
    companion object {
        @JvmField
        val instance = ColorFilterFactory()
    }

    fun createFilter(color: Long, blendMode: Int): BlendModeColorFilter {
        BlendModeApi.prepare()
        return LayoutUtils.newBlendModeColorFilter(
            ColorConversions.toArgb(color),
            androidx.compose.ui.graphics.a_2.a(
                blendMode
            )
        )
    }
}
