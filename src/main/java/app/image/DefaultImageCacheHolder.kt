/*
 * Holds a single composition local, created once, whose default loader is null.
 */
package app.image

import androidx.compose.runtime.ProvidableCompositionLocal
import coil.ImageLoader

object DefaultImageCacheHolder {
    val defaultImageCache: ProvidableCompositionLocal<ImageLoader?> = rememberImageCacheWithDefault()
}
