package app.imaging

import android.graphics.Bitmap
import app.transform.TransformParams

/**
 * A "recipe" that transforms a Bitmap.
 */
interface BitmapTransformer {
    /** A unique identifier for this transformation. */
    fun key(): String

    /** Transforms the bitmap using the provided [TransformParams]. */
    suspend fun transform(bitmap: Bitmap, params: TransformParams): Bitmap
}
