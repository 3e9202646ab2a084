/*
 * Turns a Drawable resource into bytes by checking its runtime type and passing it to one of two
 * delegate transcoders, one for BitmapDrawable and one for GifDrawable. Any other kind of drawable
 * yields null. The pool links the bitmap path to Glide's bitmap reuse.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
            BitmapPool bitmapPool,
            ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode,
            Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped in a pool-backed BitmapResource, so when the bitmap transcoder
            // recycles its input, the bitmap goes back to bitmapPool.
            return bitmapTranscoder.transcode(
                    BitmapResource.obtain(
                            ((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(asGifResource(toTranscode), options);
        } else {
            // We can only handle BitmapDrawable and GifDrawable.
            return null;
        }
    }

    // The drawable was checked to be a GifDrawable, so the resource can be reinterpreted.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Resource<GifDrawable> asGifResource(Resource<Drawable> toTranscode) {
        // Casting through the raw type is needed because Java rejects a direct cast between
        // differently parameterized Resource types; no check happens at runtime.
        return (Resource<GifDrawable>) (Resource) toTranscode;
    }
}
