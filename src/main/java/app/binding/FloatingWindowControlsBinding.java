/*
 * Binds the playback controls overlay of a floating video window: full-screen, picture-in-picture
 * and play/pause buttons, a seek bar, a live indicator and a progress placeholder inside a
 * controls container. inflate builds the layout and hands its root to bind. bind looks up seven
 * children in a fixed order and stores them through a constructor whose parameter order follows
 * that lookup order, not the field order. A missing child ends bind with an exception naming its
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class FloatingWindowControlsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up by id as a child, unlike some other bindings where the container is the root itself.
   */
  @NonNull
  public final ConstraintLayout controlsContainer;

  @NonNull
  public final TextView indicatorLiveStream;

  @NonNull
  public final ImageView ivRequestFullScreen;

  @NonNull
  public final ImageView ivRequestPipMode;

  @NonNull
  public final ImageView ivToggleVideoPlayingState;

  /**
   * Typed as a ProgressBar, so the layout view with this id must be a ProgressBar or a subclass of
   * it.
   */
  @NonNull
  public final ProgressBar playPauseProgressPlaceholder;

  @NonNull
  public final SeekBar videoSeekBar;

  /**
   * Parameters follow the lookup order in bind rather than the field declaration order. The
   * container, the indicator and the placeholder come after the seek bar.
   */
  public FloatingWindowControlsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRequestFullScreen, @NonNull ImageView ivRequestPipMode,
      @NonNull ImageView ivToggleVideoPlayingState, @NonNull SeekBar videoSeekBar,
      @NonNull ConstraintLayout controlsContainer, @NonNull TextView indicatorLiveStream,
      @NonNull ProgressBar playPauseProgressPlaceholder) {
    this.rootView = rootView;
    this.ivRequestFullScreen = ivRequestFullScreen;
    this.ivRequestPipMode = ivRequestPipMode;
    this.ivToggleVideoPlayingState = ivToggleVideoPlayingState;
    this.videoSeekBar = videoSeekBar;
    this.controlsContainer = controlsContainer;
    this.indicatorLiveStream = indicatorLiveStream;
    this.playPauseProgressPlaceholder = playPauseProgressPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWindowControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach set to false lets the parent supply layout parameters,
    // while the returned view is the inflated root. bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.floating_window_intial_control_layout, parent, false);
    if (attachToParent) {
      // The view is attached after inflation, so the result is the same as inflating with attach
      // set to true, but the root returned above is kept.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWindowControlsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.control_request_full_screen;
      ImageView ivRequestFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestFullScreen == null) {
        break missingId;
      }

      id = R.id.control_request_pip_mode;
      ImageView ivRequestPipMode = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestPipMode == null) {
        break missingId;
      }

      id = R.id.control_toggle_video_playing_state;
      ImageView ivToggleVideoPlayingState = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleVideoPlayingState == null) {
        break missingId;
      }

      id = R.id.control_video_seek_bar;
      SeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      id = R.id.controls_container;
      ConstraintLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.indicator_live_stream;
      TextView indicatorLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLiveStream == null) {
        break missingId;
      }

      id = R.id.play_pause_progress_placeholder;
      ProgressBar playPauseProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (playPauseProgressPlaceholder == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups succeed, so a wrong root type is
      // reported after any missing child.
      return new FloatingWindowControlsBinding((FrameLayout) rootView, ivRequestFullScreen,
          ivRequestPipMode, ivToggleVideoPlayingState, videoSeekBar, controlsContainer,
          indicatorLiveStream, playPauseProgressPlaceholder);
    }
    // For example, a layout without the live indicator passes the first five lookups, then breaks
    // with id set to R.id.indicator_live_stream, and that name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
