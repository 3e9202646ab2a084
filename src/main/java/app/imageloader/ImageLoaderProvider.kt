package app.imageloader

import coil.ImageLoader

/**
 * Supplies the [ImageLoader] used by [ImageLoaderHolder]; the application context may implement it.
 */

fun interface ImageLoaderProvider {
    /**
     * Called only while no loader is cached; the holder keeps its result.
     */
    fun newImageLoader(): ImageLoader
}
