/*
 * Wraps the full-screen player layout so callers get its close button and YouTube player view as
 * typed fields instead of looking them up. Each inflate overload builds the layout and passes it
 * to bind. bind finds both children by id and throws at once, naming the missing view's resource,
 * so a built binding always holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnedor.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.zennoren.R;

/**
 * Binding for activity_fullscreen, the full-screen YouTube player with its close button.
 */
public final class ActivityFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final YouTubePlayerView youtubePlayerViewFullscreen;

  /**
   * Private, so instances only come from bind after both views have been found.
   */
  private ActivityFullscreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull YouTubePlayerView youtubePlayerViewFullscreen) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.youtubePlayerViewFullscreen = youtubePlayerViewFullscreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout parameters. The view
    // is added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.youtube_player_view_fullscreen;
      YouTubePlayerView youtubePlayerViewFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerViewFullscreen == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityFullscreenBinding((FrameLayout) rootView, closeButton,
          youtubePlayerViewFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
