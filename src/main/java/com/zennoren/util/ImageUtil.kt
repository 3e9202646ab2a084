package com.zennoren.util

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.zennoren.R
import app.util.isApi31OrLater
import app.util.reportMessage
import app.view.story.BlurTransformation
import java.io.File

/**
 * Loads the GIF resource [id] and plays it [loopCount] times. Load failures are logged.
 */
fun ImageView.loadGif(id: Int, loopCount: Int = 1) {
    // Bound to this view, so the request follows the lifecycle of the screen that holds it.
    Glide.with(this)
        .asGif()
        .load(id)
        .listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>,
                isFirstResource: Boolean
            ): Boolean {
                reportMessage(e?.message)
                // Returning false leaves the failure to Glide's usual target handling, so the
                // error is only logged.
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable,
                model: Any,
                target: Target<GifDrawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The loop count is set before the drawable reaches the view, because returning
                // false lets Glide display it afterwards.
                resource.setLoopCount(loopCount)
                return false
            }
        })
        .into(this)
}

/**
 * Loads a drawable resource into the view.
 */
fun ImageView.loadResource(@DrawableRes id: Int) = Glide.with(this).load(id).into(this)

/**
 * Loads an image from the provided [url] using the default centered placeholder configuration.
 */
fun ImageView.loadImage(url: String?) {
    // These options cache all data on disk and decode as RGB_565 (2 bytes per pixel instead of 4,
    // no alpha). They scale center-inside and use the loading placeholder for both loading and
    // error.
    loadImageWithListeners(url, buildCenterInsideOptions())
}

fun ImageView.loadImageOrColor(imageUrl: String?, fallbackBackgroundColor: Int?) {
    // Set visible first, so a view hidden by an earlier call with neither image nor color shows
    // again.
    visibility = View.VISIBLE

    when {
        // Only null skips Glide; an empty or blank URL is still handed to Glide.
        imageUrl != null -> {
            Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading_placeholder)
                .error(R.drawable.image_loading_placeholder)
                .override(1600, 1600)
                .dontAnimate()
                .dontTransform()
                .centerCrop()
                .into(this)
        }

        fallbackBackgroundColor != null -> {
            // Clearing cancels an earlier load, and the image it left is dropped, so the color
            // shows.
            Glide.with(this).clear(this)
            setImageDrawable(null)
            setBackgroundColor(fallbackBackgroundColor)
        }

        else -> {
            // Clearing cancels any pending load, so a late result cannot reappear in the hidden
            // view.
            Glide.with(this).clear(this)
            visibility = View.GONE
        }
    }
}

/**
 * Applies a blur effect to the image at [url] for API levels that support [RenderEffect], and a
 * blur transformation for older versions.
 */
fun ImageView.loadBlurImage(url: String?) {
    // Only null or empty hides the view. A blank URL counts as present here, and on API 31 and
    // later it then gets the loading placeholder.
    if (url.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE

    // RenderEffect exists from API 31 (S). Once the image is ready, the whole view is blurred by
    // 20 px on both axes, mirroring edge pixels.
    if (isApi31OrLater) {
        loadImageWithListeners(
            url = url,
            options = buildCenterInsideOptions(),
            onResourceReady = { _, _, _, _, _ ->
                setRenderEffect(RenderEffect.createBlurEffect(20f,
                    20f,
                    Shader.TileMode.MIRROR))
            },
            onLoadError = {}
        )
    } else {
        // Before API 31 the bitmap itself is blurred by BlurTransformation.
        Glide.with(context)
            .asBitmap()
            .load(createGlideUrl(url))
            .apply(buildCenterInsideOptions())
            .transform(BlurTransformation(context))
            .into(this)
    }
}

/**
 * Loads an image from [url] and applies a circular crop transformation using the center-inside
 * placeholder options.
 */
fun ImageView.loadCircleImage(url: String?) {
    loadImageWithListeners(url, buildCenterInsideOptions().circleCrop())
}

/**
 * Loads the resource [id] into the view using the provided [bitmapTransformation].
 */
fun ImageView.loadTransformedImage(@DrawableRes id: Int, bitmapTransformation: BitmapTransformation) {
    Glide.with(context).load(id).transform(bitmapTransformation).into(this)
}

/**
 * Loads an image from [url] with a specified [placeholderResId] fallback.
 *
 * If [url] is not blank, attempts to load the image into the view using Glide with the given
 * placeholder shown during loading. If [url] is null or blank, immediately sets the
 * view's image to [placeholderResId].
 *
 * @param url The remote image URL to load, or null/empty to use the placeholder directly.
 * @param placeholderResId Resource ID of the placeholder image.
 */
fun ImageView.loadImageWithPlaceholder(url: String?, @DrawableRes placeholderResId: Int) {
    if (url.isNullOrBlank()) setImageResource(placeholderResId)
    else
        Glide.with(context).load(createGlideUrl(url))
            .placeholder(placeholderResId)
            .into(this)
}

/**
 * Loads an image from the provided [imageUrl] if present.
 *
 * This function:
 * - Controls view visibility based on the URL:
 *   - If [imageUrl] is null or blank: sets visibility to [View.GONE] and stops.
 *   - Otherwise: sets visibility to [View.VISIBLE].
 * - If visible, populates the view using [loadImage] (with its default options and null listener).
 *
 * Notes:
 * - This is a thin wrapper around [loadImage]; callers needing custom Glide options or callbacks
 *   should use [loadImageWithListeners] or another image-loading extension.
 * - The ImageView retains its previous content if the URL is absent.
 *
 * @param imageUrl Remote image URL; if null, blank, or empty, the view is hidden and unchanged.
 */
fun ImageView.loadImageIfPresent(imageUrl: String?) {
    visibility = if (imageUrl.isNullOrBlank()) {
        View.GONE
    } else {
        View.VISIBLE
    }

    // A blank URL has already hidden the view, so loadImage is reached only with a non-blank URL.
    if (visibility == View.VISIBLE) loadImage(imageUrl)
}

/**
 * Loads an image from the local file system at [path] using Glide.
 *
 * If [path] is null or blank, the view will be given a placeholder drawable
 * instead (`R.drawable.image_loading_placeholder`).
 *
 * - Applies [buildCenterInsideOptions].
 * - Sets the loaded image into this [ImageView].
 *
 * Example:
 * ```
 * imageView.loadLocalImage("/storage/emulated/0/Pictures/photo.jpg")
 * ```
 *
 * @param path Absolute file path of the image, or a null/blank value to use the placeholder.
 */
fun ImageView.loadLocalImage(path: String?) {
    if (path.isNullOrBlank()) setImageResource(R.drawable.image_loading_placeholder)
    else Glide.with(this).load(Uri.fromFile(File(path))).apply(buildCenterInsideOptions()).into(this)
}

/**
 * Loads an image from the provided [url] into this [ImageView] while optionally registering
 * callbacks for resource readiness and load failure. Falls back to a placeholder resource when the
 * URL is null or blank.
 *
 * It wraps Glide with the configuration given in [options] and exposes listeners so callers can
 * react to success or failure events.
 *
 * Behavior:
 * - If [url] is not blank:
 *   - Loads the image with Glide using the provided [options].
 *   - Invokes [onResourceReady] when the resource becomes available.
 *   - Invokes [onLoadError] when the load fails.
 * - If [url] is blank or null:
 *   - Sets a default placeholder image (`R.drawable.image_loading_placeholder`) and skips callbacks.
 *
 * @param url The image URL. Null or blank values trigger the placeholder fallback.
 * @param options Glide request options controlling scaling, caching, cropping, and transformations.
 * @param onResourceReady Optional callback fired when the image finishes loading. Receives the
 * decoded [Drawable], loading model, Glide target info, data-source, and a boolean indicating
 * whether this is the first resource.
 * @param onLoadError Optional callback invoked on Glide failure, receiving the failure reason if
 * available.
 */
fun ImageView.loadImageWithListeners(
    url: String?,
    options: RequestOptions,
    onResourceReady: ((
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ) -> Unit)? = null,
    onLoadError: ((GlideException?) -> Unit)? = null
) {
    when {
        // A null or blank URL sets the placeholder directly, and neither callback runs.
        url.isNullOrBlank() -> setImageResource(R.drawable.image_loading_placeholder)

        else -> {
            Glide.with(this)
                .load(createGlideUrl(url))
                .apply(options)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        onLoadError?.invoke(e)
                        // Returning false lets Glide still show the error drawable from the
                        // options.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        onResourceReady?.invoke(
                            resource,
                            model,
                            target,
                            dataSource,
                            isFirstResource
                        )
                        // Returning false lets Glide still set the drawable on this view after the
                        // callback.
                        return false
                    }
                })
                .into(this)
        }
    }
}

/**
 * Loads an image from [url] using [buildUntransformedOptions].
 */
fun ImageView.loadImageUntransformed(url: String?) {
    loadImageWithListeners(url, buildUntransformedOptions())
}

/**
 * Loads an image using [buildCenterInsideOptions] without any placeholder drawable.
 */
fun ImageView.loadImageCenterInside(url: String?) {
    // A null URL leaves the view untouched. A blank one still reaches loadImageWithListeners,
    // which then shows the loading placeholder.
    url ?: return
    // With a null placeholder, neither a placeholder nor an error drawable is set.
    loadImageWithListeners(url, buildCenterInsideOptions(null))
}

/**
 * Releases the Glide request tied to this [ImageView].
 */
fun ImageView.clearImage() {
    // Any exception from clearing is dropped, so callers never see one.
    try {
        // A context that is not an Activity, such as a wrapper, yields null and falls through to
        // Glide.with(this).
        val activity = context as? Activity
        // A destroyed or finishing activity can't be used by Glide, so the application context is used instead.
        activity?.takeIf { it.isDestroyed || it.isFinishing }
            ?.let {
                Glide.with(context.applicationContext).clear(this)
            } ?: Glide.with(this).clear(this)
    } catch (_: Exception) {

    }
}

/**
 * Sets the tint color to the image
 */
fun ImageView.setImageTint(color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

/**
 * Creates a [GlideUrl] for the specified [url] that sends the headers from [getGlideHeaders].
 */
fun createGlideUrl(url: String): GlideUrl {
    // Glide reads the headers through this lambda, so every load built here sends the map from
    // getGlideHeaders.
    return GlideUrl(url) {
        getGlideHeaders()
    }
}

fun getGlideHeaders(): Map<String, String> {
    // Every request built by createGlideUrl carries this fixed User-Agent.
    return mapOf("User-Agent" to "CNA-mobileapp-Android/4.3.4-219")
}

/**
 * Builds Glide [RequestOptions] that preserve aspect-ratio by scaling the image to fit inside
 * [ImageView] bounds.
 */
private fun buildCenterInsideOptions(@DrawableRes placeholderRes: Int? = R.drawable.image_loading_placeholder): RequestOptions =
    RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .format(DecodeFormat.PREFER_RGB_565)
        .dontTransform()
        .centerInside()
        .apply {
            // One drawable serves as both the loading and the error image; null gives neither.
            placeholderRes?.let {
                placeholder(it)
                error(it)
            }
        }

/**
 * Builds Glide [RequestOptions] without applying any transformation.
 */
private fun buildUntransformedOptions(@DrawableRes placeholderRes: Int? = R.drawable.image_loading_placeholder): RequestOptions =
    RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .format(DecodeFormat.PREFER_RGB_565)
        .dontTransform()
        .apply {
            // As in buildCenterInsideOptions, one drawable covers loading and error; null gives
            // neither.
            placeholderRes?.let {
                placeholder(it)
                error(it)
            }
        }
