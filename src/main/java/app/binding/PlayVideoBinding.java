/*
 * Binds the play-video screen's layout: a WebView, a full-screen FrameLayout, a close button, a
 * video player view, a loading ProgressBar and a player container. inflate builds the
 * activity_play_video layout and hands the result to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first one it cannot find. The root is kept as a plain
 * View, so bind performs no cast on it.
 */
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

public final class PlayVideoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WebView contentView;

  @NonNull
  public final FrameLayout flFullScreenVideo;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final BrightcoveExoPlayerVideoView bcVideoPlayer;

  @NonNull
  public final ProgressBar bcProgressBar;

  @NonNull
  public final View playVideoContainer;

  @NonNull
  public final View playVideoRoot;

  public PlayVideoBinding(@NonNull View rootView, @NonNull WebView contentView,
      @NonNull FrameLayout flFullScreenVideo, @NonNull AppCompatImageButton ivClose,
      @NonNull BrightcoveExoPlayerVideoView bcVideoPlayer, @NonNull ProgressBar bcProgressBar,
      @NonNull View playVideoContainer, @NonNull View playVideoRoot) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.flFullScreenVideo = flFullScreenVideo;
    this.ivClose = ivClose;
    this.bcVideoPlayer = bcVideoPlayer;
    this.bcProgressBar = bcProgressBar;
    this.playVideoContainer = playVideoContainer;
    this.playVideoRoot = playVideoRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false still lets a non-null parent supply layout params
    // for the root. Attaching is then done separately through addView, so the view passed to bind
    // is always the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayVideoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on null, with id left at that lookup's constant.
    // For example, if the player view is absent, id is R.id.player, and the progress bar and
    // container are never searched.
    missingId: {
      id = R.id.contentView;
      WebView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.embed_player_container;
      FrameLayout flFullScreenVideo = ViewBindings.findChildViewById(rootView, id);
      if (flFullScreenVideo == null) {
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
      BrightcoveExoPlayerVideoView bcVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (bcVideoPlayer == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar bcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bcProgressBar == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      View playVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (playVideoContainer == null) {
        break missingId;
      }

      // The root view is exposed both as the binding root and as its own field.
      return new PlayVideoBinding(rootView, contentView, flFullScreenVideo,
          ivClose, bcVideoPlayer, bcProgressBar, playVideoContainer, rootView);
    }
    // The failing id is converted to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
