/*
 * Loads remote, file, raw and drawable images into views through Glide, with shared request
 * options and header handling. Most remote-URL loaders funnel into loadImageInto, which wraps the
 * URL with a User-Agent header and applies an options set built by buildRequestOptions or
 * buildDontTransformOptions. Two background helpers download a bitmap, extract its dominant color
 * with Palette asynchronously, and paint a translucent tint, optionally inside a rounded bordered
 * LayerDrawable from createBorderedDrawable. Visibility helpers decide between loading, a fallback
 * color and hiding the view before any request starts.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.ImageViewCompat
import androidx.palette.graphics.Palette
import app.view.story.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zennoren.R
import com.zennoren.di.AppModule
import java.io.File

fun ImageView.loadImageInto(
    url: String?,
    options: RequestOptions,
    onLoadSuccess: ((Drawable, Any, Target<Drawable>?, DataSource, Boolean) -> Unit)? = null,
    onLoadFailed: ((GlideException?) -> Unit)? = null
) {
    // A null or blank URL never starts a request; the placeholder is set directly, so no listener
    // callback fires in that case.
    if (url.isNullOrBlank()) {
        setImageResource(R.drawable.image_loading_placeholder)
        return
    }

    // The URL is wrapped by buildAuthenticatedUrl, so every request made here carries the
    // User-Agent header.
    Glide.with(this)
        .load(buildAuthenticatedUrl(url, context))
        .apply(options)
        .addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFailed?.invoke(e)
                // Returning false lets Glide still show the error drawable from the options; the
                // callback is only a notification.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoadSuccess?.invoke(resource, model, target, dataSource, isFirstResource)
                // Returning false lets Glide put the drawable into this view after the callback
                // runs.
                return false
            }
        })
        .into(this)
}

fun ImageView.loadPlaceholderImage(
    url: String?
) {
    // Unlike loadImage, no centerInside scaling is added, so the view's own scaleType decides how
    // the image is drawn.
    loadImageInto(url = url, options = buildDontTransformOptions())
}

fun ImageView.loadCenterInsideImage(url: String?) {
    // A null placeholder leaves the view blank while loading, but buildRequestOptions still sets
    // the error drawable.
    loadImageInto(url = url, options = buildRequestOptions(placeholder = null))
}

fun ImageView.clearImage() {
    try {
        val activity = context.findActivity()
        when {
            // Glide.with on a destroyed activity throws, so the application context is used to
            // clear the request in that state.
            activity?.isDestroyed == true ||
                    activity?.isFinishing == true -> {
                Glide.with(context.applicationContext)
                    .clear(this)
            }

            else -> {
                Glide.with(this)
                    .clear(this)
            }
        }
    } catch (_: Exception) {
        // silent
    }
}

fun View.setBackgroundFromImage(
    url: String?,
    context: Context,
    @ColorRes placeholderColor: Int
) {
    if (url.isNullOrEmpty()) {
        setBackgroundColor(ContextCompat.getColor(context, placeholderColor))
        return
    }

    // The raw URL is loaded without buildAuthenticatedUrl, so this request has no User-Agent
    // header.
    Glide
        .with(context)
        .asBitmap()
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(object : CustomTarget<Bitmap>() {

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // Palette works off the main thread, so the background changes some time after the
                // bitmap arrives.
                Palette.from(resource).generate { palette ->
                    val dominantColor = palette
                        ?.dominantSwatch
                        ?.rgb

                    if (dominantColor != null) {
                        // 51 of 255 is roughly 20% opacity
                        setBackgroundColor(ColorUtils.setAlphaComponent(dominantColor, 51))
                    } else {
                        setBackgroundColor(ContextCompat.getColor(context, placeholderColor))
                    }
                }
            }

            // The bitmap is only read for its color, so there is nothing in the view to release
            // when the load is cleared.
            override fun onLoadCleared(
                placeholder: Drawable?
            ) {}

            override fun onLoadFailed(
                errorDrawable: Drawable?
            ) {
                setBackgroundColor(
                    ContextCompat.getColor(context, placeholderColor)
                )
            }
        })
}

/**
 * Unlike setBackgroundFromImage, placeholderColor here is a resolved color int, not a resource id.
 */
fun View.setBackgroundFromImageWithBorder(
    url: String?,
    context: Context,
    @ColorInt placeholderColor: Int,
    @ColorInt borderColor: Int,
    cornerRadius: Float,
    borderWidth: Int
) {
    if (url.isNullOrEmpty()) {
        setBorderedBackground(
            fillColor = placeholderColor,
            borderColor = borderColor,
            borderWidthDp = borderWidth,
            cornerRadiusDp = cornerRadius
        )
        return
    }

    Glide
        .with(context)
        .asBitmap()
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(object : CustomTarget<Bitmap>() {

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                Palette.from(resource).generate { palette ->
                    val dominantColor = palette
                        ?.dominantSwatch
                        ?.rgb
                        ?: placeholderColor

                    // 51 of 255 is roughly 20% opacity
                    val tintedBackground =
                        ColorUtils.setAlphaComponent(dominantColor, 51)

                    setBorderedBackground(
                        fillColor = tintedBackground,
                        borderColor = borderColor,
                        borderWidthDp = borderWidth,
                        cornerRadiusDp = cornerRadius
                    )
                }
            }

            override fun onLoadCleared(
                placeholder: Drawable?
            ) {}

            override fun onLoadFailed(
                errorDrawable: Drawable?
            ) {
                setBorderedBackground(
                    fillColor = placeholderColor,
                    borderColor = borderColor,
                    borderWidthDp = borderWidth,
                    cornerRadiusDp = cornerRadius
                )
            }
        })
}

/**
 * The tint applies to the image drawable, not the background.
 */
fun ImageView.setTint(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(color)
    )
}

fun ImageView.loadResourceImage(
    @RawRes rawResRes: Int,
    loopCount: Int = 1
) {
    // Bound to this view, so the request follows the lifecycle of the screen that holds it.
    Glide.with(this)
        .asGif()
        .load(rawResRes)
        .listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>,
                isFirstResource: Boolean
            ): Boolean {
                // The failure message may be null when Glide gives no exception.
                reportMessage(e?.message)
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable,
                model: Any,
                target: Target<GifDrawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The loop count is applied per loaded drawable, so it must be set here, before
                // Glide starts playback in the view.
                resource.setLoopCount(loopCount)
                return false
            }
        })
        .into(this)
}

private fun View.setBorderedBackground(
    @ColorInt fillColor: Int,
    @ColorInt borderColor: Int,
    borderWidthDp: Int,
    cornerRadiusDp: Float,
) {
    setBackground(
        createBorderedDrawable(
            fillColor = fillColor,
            borderColor = borderColor,
            borderWidthDp = borderWidthDp,
            cornerRadiusDp = cornerRadiusDp,
        )
    )
}

/**
 * The header map is produced by a lambda, so the User-Agent is read each time Glide asks for
 * headers; context is not used.
 */
fun buildAuthenticatedUrl(
    url: String,
    context: Context
) = GlideUrl(url) { userAgentHeaders() }

private fun userAgentHeaders() =
    mapOf("User-Agent" to AppModule.providesUserAgent())

private fun buildRequestOptions(
    placeholder: Int? = R.drawable.image_loading_placeholder,
    error: Int = R.drawable.image_loading_placeholder
) = RequestOptions()
    .diskCacheStrategy(DiskCacheStrategy.ALL)
    .format(DecodeFormat.PREFER_RGB_565)
    .dontTransform()
    .centerInside()
    .apply {
        // Unlike the error drawable, the placeholder is optional; loadCenterInsideImage passes
        // null to skip it.
        if (placeholder != null) placeholder(placeholder)
        error(error)
    }

private fun buildDontTransformOptions(
    placeholder: Int? = R.drawable.image_loading_placeholder
) = RequestOptions()
    .diskCacheStrategy(DiskCacheStrategy.ALL)
    .format(DecodeFormat.PREFER_RGB_565)
    .dontTransform()
    .apply {
        // A null placeholder here also removes the error drawable.
        if (placeholder != null) {
            placeholder(placeholder)
            error(placeholder)
        }
    }

private fun createBorderedDrawable(
    @ColorInt fillColor: Int,
    @ColorInt borderColor: Int,
    borderWidthDp: Int,
    cornerRadiusDp: Float
): Drawable {
    // The outer layer draws only the stroke; its transparent fill lets the inner layer show
    // through.
    val borderDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(Color.TRANSPARENT)
        setStroke(borderWidthDp, borderColor)
        // The outer radius is widened by the border width so both curves stay concentric; for
        // radius 8 and width 2 the border uses 10 while the inset fill uses 8.
        cornerRadius = cornerRadiusDp + borderWidthDp
    }

    val fillDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(fillColor)
        cornerRadius = cornerRadiusDp
    }

    return LayerDrawable(
        arrayOf(
            borderDrawable,
            fillDrawable
        )
    ).apply {
        // Index 1 is the fill layer, drawn on top and inset by the border width on every side so
        // the stroke stays visible around it.
        setLayerInset(
            1,
            borderWidthDp,
            borderWidthDp,
            borderWidthDp,
            borderWidthDp
        )
    }
}

fun ImageView.loadResource(@DrawableRes resId: Int) {
    Glide.with(this).load(resId).into(this)
}

fun ImageView.loadImage(url: String?) {
    loadImageInto(url = url, options = buildRequestOptions())
}

fun ImageView.loadImageWithFallbackColor(
    url: String?,
    @ColorInt fallbackColor: Int?
) {
    visibility = View.VISIBLE

    when {
        // Any non-null URL, even an empty one, goes to Glide and ends on the error placeholder;
        // the fallback color is used only when the URL is null.
        url != null -> Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.image_loading_placeholder)
            .error(R.drawable.image_loading_placeholder)
            .override(
                1600,
                1600
            )
            .dontTransform()
            .centerCrop()
            .dontAnimate()
            .into(this)

        fallbackColor != null -> setBackgroundColor(fallbackColor)

        else -> {
            // Clearing cancels any earlier request so a late result cannot reappear on the hidden
            // view.
            Glide.with(this).clear(this)
            visibility = View.GONE
        }
    }
}

fun ImageView.loadBlurredImage(url: String?) {
    if (url.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE

    // RenderEffect exists only from API 31, so older versions blur the bitmap itself with
    // BlurTransformation.
    if (isApi31OrLater) {
        loadImageInto(
            url = url,
            options = buildRequestOptions(),
            onLoadSuccess = { resource, _, _, _, _ ->
                setRenderEffect(
                    RenderEffect.createBlurEffect(
                        20f,
                        20f,
                        Shader.TileMode.MIRROR
                    )
                )
            },
            onLoadFailed = {}
        )
    } else {
        Glide.with(context)
            .asBitmap()
            .load(buildAuthenticatedUrl(url, context))
            .apply(buildRequestOptions())
            .transform(BlurTransformation(context))
            .into(this)
    }
}

fun ImageView.loadCircleImage(url: String?) {
    loadImageInto(
        url = url,
        options = buildRequestOptions().circleCrop()
    )
}

fun ImageView.loadImageWithPlaceholder(
    url: String?,
    @DrawableRes placeholderRes: Int
) {
    if (url.isNullOrBlank()) {
        setImageResource(placeholderRes)
        return
    }
    Glide.with(context)
        .load(buildAuthenticatedUrl(url, context))
        .placeholder(placeholderRes)
        .into(this)
}

/**
 * Only a null primary URL selects the fallback; an empty or blank primary is still passed on and
 * shows the placeholder.
 */
fun ImageView.loadImageWithFallback(
    primaryUrl: String?,
    fallbackUrl: String?,
) = loadImage(primaryUrl ?: fallbackUrl)

fun ImageView.loadImageOrHide(url: String?) {
    visibility = if (url.isNullOrBlank()) {
        View.GONE
    } else {
        View.VISIBLE
    }

    // Visibility is read back, so the load runs only when the URL check above set VISIBLE.
    if (visibility == View.VISIBLE) {
        loadImage(url)
    }
}

fun ImageView.loadImageWithFallbackOrHide(
    primaryUrl: String?,
    fallbackUrl: String?,
) {
    val finalUrl =
        primaryUrl ?: fallbackUrl

    // The blank check runs on the chosen URL, so a blank primary hides the view even when a
    // fallback exists.
    visibility = if (finalUrl.isNullOrBlank()) {
        View.GONE
    } else {
        View.VISIBLE
    }

    if (visibility == View.VISIBLE) {
        loadImage(finalUrl)
    }
}

fun ImageView.loadImageFromFile(path: String?) {
    if (path.isNullOrBlank()) {
        setImageResource(
            R.drawable.image_loading_placeholder
        )
        return
    }
    Glide.with(this)
        .load(Uri.fromFile(File(path)))
        .apply(buildRequestOptions())
        .into(this)
}
