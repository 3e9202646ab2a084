/*
 * Keeps transcoders in registration order and answers lookups by source and target class while
 * holding the registry's lock. A lookup first checks whether the source already is the target
 * type. Otherwise it scans the entries in order, with TranscoderEntry.handles matching by subtype
 * in both directions.
 */
package transcode;

import java.util.ArrayList;
import java.util.List;

/** Stores all registered {@link ResourceTranscoder}s. */
public class TranscoderRegistry {
    /**
     * Each register call appends here, duplicates included, so an earlier entry wins any lookup
     * that both could answer.
     */
    public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(
            Class<Z> dataClass, Class<R> resourceClass) {
        // When no conversion is needed, for example BitmapDrawable data requested as Drawable, the
        // shared identity transcoder is returned and no entry is consulted.
        if (resourceClass.isAssignableFrom(dataClass)) {
            return (ResourceTranscoder<Z, R>) IdentityTranscoder.getInstance();
        }

        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.handles(dataClass, resourceClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }

        // A failed lookup here throws, whereas getTranscodeClasses returns an empty list.
        throw new IllegalArgumentException(
                "No transcoder registered to transcode from "
                        + dataClass
                        + " to "
                        + resourceClass);
    }

  /**
   * Returns all classes that can be transcoded from the given
   * dataClass to the given resourceClass, including
   * resourceClass itself.
   */
  @SuppressWarnings("unchecked")
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
          Class<Z> dataClass, Class<R> resourceClass) {
    List<Class<R>> transcodeClasses = new ArrayList<>();
    if (resourceClass.isAssignableFrom(dataClass)) {
      transcodeClasses.add(resourceClass);
      return transcodeClasses;
    }

    for (TranscoderEntry<?, ?> entry : transcoders) {
      // The contains check keeps each output class once, even when several entries produce it, and
      // preserves first-seen order.
      @SuppressWarnings("SuspiciousMethodCalls")
      boolean canHandle =
              entry.handles(dataClass, resourceClass)
                      && !transcodeClasses.contains(entry.resourceClass);
      if (canHandle) {
        transcodeClasses.add((Class<R>) entry.resourceClass);
      }
    }

    return transcodeClasses;
  }

  public synchronized <Z, R> void register(
          Class<Z> dataClass,
          Class<R> resourceClass,
          ResourceTranscoder<Z, R> transcoder) {
    transcoders.add(new TranscoderEntry<>(dataClass, resourceClass, transcoder));
  }

  public static final class TranscoderEntry<Z, R> {
    public final Class<Z> sourceClass;

    public final ResourceTranscoder<Z, R> transcoder;
    public final Class<R> resourceClass;

    public TranscoderEntry(
            Class<Z> sourceClass,
            Class<R> resourceClass,
            ResourceTranscoder<Z, R> transcoder) {
      this.sourceClass = sourceClass;
      this.resourceClass = resourceClass;
      this.transcoder = transcoder;
    }

    public boolean handles(
      Class<?> dataClass, Class<?> resourceClass) {
      // The entry's source may be a supertype of the data, and its output a subtype of the
      // request. So a Drawable-to-byte[] entry handles BitmapDrawable data, and a
      // Bitmap-to-BitmapDrawable entry serves a request for Drawable.
      return this.sourceClass.isAssignableFrom(dataClass)
              && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}
