package transcode;

import resource.Resource2;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import util.ByteBufferUtils;

import java.nio.ByteBuffer;

/**
 * Returns the GIF's buffer contents as bytes. Unlike BitmapBytesTranscoder, it never recycles
 * toTranscode.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource2<byte[]> transcode(Resource2<GifDrawable> toTranscode,
            Options options) {
        GifDrawable gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new BytesResource(ByteBufferUtils.toBytes(byteBuffer));
    }
}
