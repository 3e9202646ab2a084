/*
 * Offers an optional ImageLoader through a composition local and resolves a concrete loader inside
 * composition.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.imageloader.ImageLoaderHolder
import coil.ImageLoader

fun rememberImageCache(
    cache: ProvidableCompositionLocal<ImageLoader?>,
): ProvidableCompositionLocal<ImageLoader?> {
    return cache
}

fun rememberImageCacheWithDefault(
    cache: ProvidableCompositionLocal<ImageLoader?> = compositionLocalOf { defaultImageCache() },
): ProvidableCompositionLocal<ImageLoader?> {
    return rememberImageCache(cache)
}

fun defaultImageCache(): ImageLoader? {
    return null
}

@Composable
fun resolveImageCache(
    cache: ProvidableCompositionLocal<ImageLoader?>,
): ImageLoader {
    // Uses the provided loader if set, otherwise one from ImageLoaderHolder for the current
    // context.
    return cache.current ?: ImageLoaderHolder.getImageLoader(context = LocalContext.current)
}
