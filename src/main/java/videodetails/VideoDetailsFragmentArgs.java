/*
 * Reads the video details screen's one required argument out of a navigation Bundle and holds it.
 * fromBundle is the only way to build one, because the constructor is private.
 */
package videodetails;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The video details screen's argument: the video's id (NavActions.OpenVideoDetails puts it). */
public class VideoDetailsFragmentArgs implements NavArgs {
  @NonNull
  private final String videoId;

  private VideoDetailsFragmentArgs(@NonNull String videoId) {
    this.videoId = videoId;
  }

  @NonNull
  public static VideoDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(VideoDetailsFragmentArgs.class.getClassLoader());
    String videoId = bundle.getString("videoId");
    // A missing or null "videoId" fails at once, so the screen never runs without a video.
    if (videoId == null) {
      throw new IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue");
    }
    return new VideoDetailsFragmentArgs(videoId);
  }

  @NonNull
  public String getVideoId() {
    return videoId;
  }
}
