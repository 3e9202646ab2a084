package image.result

import android.graphics.drawable.Drawable
import coil.decode.DataSource

/**
 * A result holding an already loaded [Drawable].
 *
 * @param drawable The loaded image.
 * @param dataSource The data source the image came from.
 */
class DrawableImageResult(
    val drawable: Drawable,
    val sampled: Boolean,
    val dataSource: DataSource
) : ImageResult() {

    /**
     * Two results are equal when drawable, sampled and dataSource are all equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableImageResult &&
            drawable == other.drawable &&
            sampled == other.sampled &&
            dataSource == other.dataSource
    }

    /**
     * Uses the same three fields as equals, so equal results hash alike in sets and maps.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + sampled.hashCode()
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
