/*
 * Wraps a platform color filter and keeps the color and blend mode it was built from. Equality,
 * hashing and printing use those two values. The two-argument constructor builds the filter
 * through BlendModeFilters.create.
 */
package graphics

import android.graphics.ColorFilter

class BlendModeFilter(val color : Long, val blendMode: Int, filter: ColorFilter) : androidx.compose.ui.graphics.f_2(filter){
    constructor(color: Long, blendMode: Int) : this(color, blendMode, BlendModeFilters.create(color, blendMode))

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is BlendModeFilter) return false

        if(!GalleryAdapter.equalsColor(color, other.color)){
            return false
        }else{
            if(!androidx.compose.ui.graphics.e_2.E(blendMode, other.blendMode)){
                return false
            }
        }

        return true
    }

    override fun hashCode(): Int {
        // Combines the color hash and the blend-mode hash with the multiplier 31, using the same
        // two fields that equals compares.
        return GalleryAdapter.hashColor(this.color) * 31 + androidx.compose.ui.graphics.e_2.F(this.blendMode)
    }

    override fun toString(): String {
        return "BlendModeColorFilter(color=" + GalleryAdapter.colorToString(this.color) + ", blendMode=" + androidx.compose.ui.graphics.e_2.G(this.blendMode) + ')'
    }
}
