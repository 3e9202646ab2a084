package transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * A {@code ResourceTranscoder} that returns the given resource unchanged.
 * @param <Z> The type of the resource to return.
 */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * It holds no state, so this one instance serves every type argument through the cast in
   * getInstance.
   */
  public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceTranscoder<Z, Z> getInstance() {
    return (ResourceTranscoder<Z, Z>) INSTANCE;
  }

  @Override
  public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
    // Returns the same resource object; nothing is copied or recycled.
    return toTranscode;
  }
}
