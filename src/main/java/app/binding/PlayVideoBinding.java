package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.zennoren.R;

/**
 * Binding for activity_play_video. The root is kept as a plain View, so bind places no requirement
 * on the root's type.
 */
public final class PlayVideoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WebView contentView;

  @NonNull
  public final FrameLayout embedPlayerContainer;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final BrightcoveExoPlayerVideoView player;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final View videoPlayerContainer;

  @NonNull
  public final View playVideoRoot;

  public PlayVideoBinding(@NonNull View rootView, @NonNull WebView contentView,
      @NonNull FrameLayout embedPlayerContainer, @NonNull AppCompatImageButton ivClose,
      @NonNull BrightcoveExoPlayerVideoView player, @NonNull ProgressBar progressBarLoading,
      @NonNull View videoPlayerContainer, @NonNull View playVideoRoot) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.embedPlayerContainer = embedPlayerContainer;
    this.ivClose = ivClose;
    this.player = player;
    this.progressBarLoading = progressBarLoading;
    this.videoPlayerContainer = videoPlayerContainer;
    this.playVideoRoot = playVideoRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching, when requested, is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      WebView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.embed_player_container;
      FrameLayout embedPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (embedPlayerContainer == null) {
        break missingId;
      }

      // The close button id is read from com.mibefen.sdk.R. It has to resolve to the id the
      // layout assigns to that button.
      id = com.mibefen.sdk.R.id.iv_close;
      AppCompatImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.player;
      BrightcoveExoPlayerVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      View videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // The root view is exposed both as the binding root and as its own field.
      return new PlayVideoBinding(rootView, contentView, embedPlayerContainer,
          ivClose, player, progressBarLoading, videoPlayerContainer, rootView);
    }
    // Names the first child, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
