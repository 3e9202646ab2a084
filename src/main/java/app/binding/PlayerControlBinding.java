/*
 * Binds the control overlay of a floating video player: full-screen and picture-in-picture
 * buttons, a seek bar and a live indicator inside a FrameLayout. inflate creates the tree itself
 * and hands the new root to bind, while bind can also take a tree inflated elsewhere. Both paths
 * end in the same lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView fullScreenButton;

  @NonNull
  public final ImageView pipButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView liveIndicator;

  public PlayerControlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fullScreenButton, @NonNull ImageView pipButton,
      @NonNull SeekBar seekBar, @NonNull TextView liveIndicator) {
    this.rootView = rootView;
    this.fullScreenButton = fullScreenButton;
    this.pipButton = pipButton;
    this.seekBar = seekBar;
    this.liveIndicator = liveIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forbidding attachment lets the inflater build layout params from the
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.floating_window_youtube_player_control_layout, parent, false);
    // The view is added here, after inflation. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the view may already have been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static PlayerControlBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    missingId: {
      id = R.id.control_request_full_screen;
      ImageView fullScreenButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.control_request_pip_mode;
      ImageView pipButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pipButton == null) {
        break missingId;
      }

      id = R.id.control_video_seek_bar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.indicator_live_stream;
      TextView liveIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast.
      return new PlayerControlBinding((FrameLayout) rootView, fullScreenButton,
          pipButton, seekBar, liveIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
