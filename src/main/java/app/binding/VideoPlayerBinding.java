/*
 * Inflates or binds a layout whose root is a FrameLayout holding a single video player view, and
 * exposes that player as a typed field. inflate builds the view tree and then delegates to bind,
 * which throws with the resource name if the player id is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.zennoren.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BrightcoveExoPlayerVideoView videoPlayer;

  public VideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull BrightcoveExoPlayerVideoView videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs; a given parent still supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_brighcove_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.video_player;
      BrightcoveExoPlayerVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new VideoPlayerBinding((FrameLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
