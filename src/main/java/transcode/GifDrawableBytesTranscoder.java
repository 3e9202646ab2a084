package transcode;

import resource.Resource2;

import options.Options;

import bytes.BytesResource;

import gif.GifDrawable;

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
