/*
 * Turns a Glide bitmap into a half-size, white-tinted, blurred copy. transform takes a half-size
 * ARGB_8888 bitmap from the pool. overlayAndBlur draws the source into it at half scale and lays
 * the tint over it. blurBitmap then runs the RenderScript blur in place on that same bitmap. If
 * RenderScript throws, the tinted but unblurred bitmap is returned instead. The disk cache key is
 * a fixed string, so every instance gives the same key for a given source.
 */
package app.view.story

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlurTransformation(
    private val context: Context
) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur transformation".toByteArray())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        // The size comes from the source, not from outWidth/outHeight: a 1080x1920 source gives a
        // 540x960 target.
        val profile = pool[(toTransform.width * 0.5f).toInt(), (toTransform.height * 0.5f).toInt(), Bitmap.Config.ARGB_8888]

        // The tint is white at alpha 90 of 255, about 35% opaque, drawn over the scaled source
        // before the blur.
        return overlayAndBlur(context, toTransform, profile, Color.argb(90, 255, 255, 255)).let {
            BitmapResource.obtain(it, pool)?.get()
        }
    }

    @Throws(RSRuntimeException::class)
    private fun blurBitmap(context: Context?, bitmap: Bitmap): Bitmap {
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            rs!!.messageHandler = RenderScript.RSMessageHandler()
            input = Allocation.createFromBitmap(
                rs, bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
            )
            output = Allocation.createTyped(rs, input.type)
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setInput(input)

            // 25 is the largest radius the blur intrinsic accepts.
            script.setRadius(25f)
            script.forEach(output)
            // Copying the output back overwrites the input bitmap, so the caller gets back the
            // same instance it passed in.
            output.copyTo(bitmap)
        } finally {
            // Runs on success and on failure, releasing the RenderScript context, both allocations
            // and the script.
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            script?.destroy()
        }

        return bitmap
    }

    @Synchronized
    fun overlayAndBlur(context: Context, source: Bitmap?, target: Bitmap, tint: Int): Bitmap {
        if (source == null) {
            return target
        }
        // overlay the bitmap
        Canvas(target).apply {
            // Halving the canvas makes the full-size source exactly fill the half-size target.
            scale(.5f, .5f)
            drawBitmap(source, 0f, 0f,
                Paint().apply { flags = Paint.FILTER_BITMAP_FLAG })
            drawColor(tint)
        }

        return try {
            blurBitmap(context, target)
        } catch (e: RSRuntimeException) {
            e.printStackTrace()
            target
        }
    }
}
