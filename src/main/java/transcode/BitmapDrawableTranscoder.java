/*
 * Wraps a Bitmap resource as a BitmapDrawable resource tied to the given Resources, with no pixel
 * work done at transcode time.
 */
package transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.util.Preconditions;

/**
 * An {@link ResourceTranscoder} that converts Bitmaps into {@link BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // Checked here so that a null Resources fails at construction instead of when a drawable
        // is first built.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode,
            Options options) {
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
