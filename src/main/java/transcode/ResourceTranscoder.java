package transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * An interface for converting one type of resource to another.
 * @param <Z> The resource type to transcode from.
 * @param <R> The resource type to transcode to.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * @param toTranscode The resource to transcode.
   * @return A new resource containing either the transcoded resource, the original resource, or null
   *             depending on the type of transcoder.
   */
  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
