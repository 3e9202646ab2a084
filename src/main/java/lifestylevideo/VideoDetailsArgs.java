/*
 * An immutable holder that only fromBundle can build. videoId is required. The content origin is
 * read from the snake_case key "content_origin", unlike the other two keys. isSingleArticle
 * defaults to true.
 */
package lifestylevideo;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The branded video details screens' arguments (NavActions.OpenWatchDetails, OpenLuxuryVideoDetails and the
 * fragments' newInstance put them): the video's id, its content origin and whether it is shown alone.
 */
public class VideoDetailsArgs implements NavArgs {
  /**
   * Never null, because fromBundle throws before construction when the key is missing.
   */
  @NonNull
  private final String videoId;

  @Nullable
  private final String contentOrigin;

  private final boolean isSingleArticle;

  private VideoDetailsArgs(@NonNull String videoId, @Nullable String contentOrigin, boolean isSingleArticle) {
    this.videoId = videoId;
    this.contentOrigin = contentOrigin;
    this.isSingleArticle = isSingleArticle;
  }

  @NonNull
  public static VideoDetailsArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(VideoDetailsArgs.class.getClassLoader());
    String videoId = bundle.getString("videoId");
    // A missing videoId fails fast instead of producing an instance with no video.
    if (videoId == null) {
      throw new IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue");
    }
    // Writers must use exactly "content_origin" as the key. A bundle holding only videoId "v1"
    // yields ("v1", null, true).
    return new VideoDetailsArgs(videoId, bundle.getString("content_origin"), bundle.getBoolean("isSingleArticle", true));
  }

  @NonNull
  public String getVideoId() {
    return videoId;
  }

  @Nullable
  public String getContentOrigin() {
    return contentOrigin;
  }

  public boolean isSingleArticle() {
    return isSingleArticle;
  }
}
