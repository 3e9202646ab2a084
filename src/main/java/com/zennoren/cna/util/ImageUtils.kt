/*
 * Loads images into ImageViews through Coil's shared image loader and clears its caches. Both
 * loadImage overloads build one ImageRequest targeting the view, with crossfade and an optional
 * placeholder and transformation, and enqueue it so it runs asynchronously. The String overload
 * loads remote data, and on error it starts a second request for the bundled thumbnail through the
 * Int overload. clearCache empties the memory and disk caches that later loads would otherwise
 * reuse.
 */
package com.zennoren.cna.util

import android.content.Context
import android.widget.ImageView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.Transformation
import com.zennoren.cna.R

object ImageUtils {

    fun clearCache(context: Context) {
        val imageLoader = coil.Coil.imageLoader(context)
        // Each cache is nullable on the loader, so a loader built without one is skipped.
        imageLoader.memoryCache?.clear()
        imageLoader.diskCache?.clear()
    }

    // isProfileImage is true for profile images; a placeholder is only set when it is false.
    fun loadImage(imageView: ImageView, url: String?, placeholder: Int = 0, transformation: Transformation? = null, isProfileImage: Boolean? = false) {
        val loader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView).apply {
                crossfade(true)
                // A null isProfileImage also fails this check, so it gets no placeholder, the same
                // as true.
                if(isProfileImage == false){
                    if(placeholder != 0){
                        placeholder(placeholder)
                    }else{
                        placeholder(R.drawable.video_thumbnail)
                    }
                }
                if (transformation != null) {
                    transformations(transformation)
                }

                listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    }

                    // The fallback reuses the caller's placeholder and transformation; the Int
                    // overload sets no listener, so a failing fallback does not start another
                    // request.
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // Fall back to the default thumbnail
                        loadImage(imageView, R.drawable.video_thumbnail, placeholder, transformation)
                    }

                    override fun onCancel(request: ImageRequest) {
                    }

                })
            }.build()

        loader.enqueue(request)
    }

    /**for Loading image from resource directory directly*/
    fun loadImage(imageView: ImageView, url: Int?, placeholder: Int = 0, transformation: Transformation? = null) {
        val loader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView).apply {
                crossfade(true)
                if(placeholder != 0){
                    placeholder(placeholder)
                }

                if (transformation != null) {
                    transformations(transformation)
                }
            }.build()
        loader.enqueue(request)
    }

}
