package app.imageloader

import android.content.Context
import coil.ImageLoader
import coil.Coil

object ImageLoaderHolder {

    private var imageLoader: ImageLoader? = null
    private var provider: ImageLoaderProvider? = null

    /**
     * Get the current [ImageLoader].
     */
    @JvmStatic
    fun getImageLoader(context: Context): ImageLoader {
        // Unlocked fast path; when nothing is cached yet, the synchronized create call rechecks
        // before building a loader.
        return this.imageLoader
            ?: createImageLoader(context)
    }

    /**
     * Create a new instance of the [ImageLoader] with [ImageLoaderProvider].
     * <p>
     * This method is thread safe.
     *
     */
    @Synchronized
    fun createImageLoader(context: Context): ImageLoader {
        val imageLoader = this.imageLoader
        if (imageLoader != null) {
            // The image loader has already been created on another thread.
            return imageLoader
        }

        // Sources in order: the held provider, then an application context implementing
        // ImageLoaderProvider, then Coil.imageLoader(context).
        val newImageLoader = provider?.newImageLoader()
            ?: (context.applicationContext as? ImageLoaderProvider)?.newImageLoader()
            ?: Coil.imageLoader(context)
        provider = null
        this.imageLoader = newImageLoader
        return newImageLoader
    }
}
