package transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import resource.Resource2;

import com.bumptech.glide.load.Options;

import bitmap.DrawableResources;

import util.Objects2;

/**
 * An {@link ResourceTranscoder} that converts Bitmaps into {@link BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    /**
     * Used to build each BitmapDrawable this transcoder returns.
     */
    public final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        this.resources = Objects2.checkNotNull(resources);
    }

    @Override
    public Resource2<BitmapDrawable> transcode(Resource2<Bitmap> toTranscode,
            Options options) {
        // The input resource is passed on as given together with these Resources; no pixels are
        // handled here.
        return DrawableResources.obtain(resources, toTranscode);
    }
}
