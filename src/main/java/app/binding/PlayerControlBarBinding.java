/*
 * Binds the media control bar layout, whose root is a BrightcoveControlBar, to typed fields for
 * its buttons, time labels and seek bar. bind looks up nine required children in order, throwing a
 * NullPointerException that names the first absent id. It exposes the root twice, as rootView and
 * as controlBar. A root of another type fails with ClassCastException, and so does a seek_bar
 * child that is not a BrightcoveSeekBar when it is assigned.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;
import com.zennoren.R;

public final class PlayerControlBarBinding implements ViewBinding {
  @NonNull
  public final BrightcoveControlBar rootView;

  @NonNull
  public final ConstraintLayout bottomControls;

  /**
   * The same object as rootView, taken from the cast in bind rather than from a child lookup.
   */
  @NonNull
  public final BrightcoveControlBar controlBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final AppCompatImageView ivFullscreen;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatButton playButton;

  @NonNull
  public final ConstraintLayout playerControlRootFullScreen;

  @NonNull
  public final BrightcoveSeekBar seekBar;

  @NonNull
  public final TextView separator;

  /**
   * Stores the views as given and does not check that rootView and controlBar are the same object.
   * Only bind guarantees that.
   */
  public PlayerControlBarBinding(@NonNull BrightcoveControlBar rootView,
      @NonNull ConstraintLayout bottomControls, @NonNull BrightcoveControlBar controlBar,
      @NonNull TextView currentTime, @NonNull TextView endTime,
      @NonNull AppCompatImageView ivFullscreen, @NonNull AppCompatImageView ivMute,
      @NonNull AppCompatButton playButton, @NonNull ConstraintLayout playerControlRootFullScreen,
      @NonNull BrightcoveSeekBar seekBar, @NonNull TextView separator) {
    this.rootView = rootView;
    this.bottomControls = bottomControls;
    this.controlBar = controlBar;
    this.currentTime = currentTime;
    this.endTime = endTime;
    this.ivFullscreen = ivFullscreen;
    this.ivMute = ivMute;
    this.playButton = playButton;
    this.playerControlRootFullScreen = playerControlRootFullScreen;
    this.seekBar = seekBar;
    this.separator = separator;
  }

  @Override
  @NonNull
  public BrightcoveControlBar getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.bottom_controls;
      ConstraintLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root of the wrong type fails here even
      // if every child exists. It runs only once bottom_controls has been found.
      BrightcoveControlBar controlBar = (BrightcoveControlBar) rootView;

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.full_screen_button;
      AppCompatImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      // The field is ivMute but the id is mute_unmute_button. Renaming either one must keep
      // this pairing.
      id = R.id.mute_unmute_button;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      // The id is play, but the view must be an AppCompatButton, not an image view like the two
      // before it.
      id = R.id.play;
      AppCompatButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_control_root_full_screen;
      ConstraintLayout playerControlRootFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (playerControlRootFullScreen == null) {
        break missingId;
      }

      // The seek bar id comes from the com.mibefen.sdk R class, not the app's. The view must be a
      // BrightcoveSeekBar.
      id = com.mibefen.sdk.R.id.seek_bar;
      BrightcoveSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field, and both casts give the same
      // object as controlBar.
      return new PlayerControlBarBinding((BrightcoveControlBar) rootView, bottomControls,
          controlBar, currentTime, endTime, ivFullscreen, ivMute, playButton,
          playerControlRootFullScreen, seekBar, separator);
    }
    // For example, if the root holds every child except separator, id is still R.id.separator here
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
