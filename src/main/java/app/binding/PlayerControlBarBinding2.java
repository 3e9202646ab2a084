/*
 * Binds a media control bar whose root is itself the control bar view. The cast root fills both
 * rootView and controlBarRoot, and bind then looks up the play button, a full-screen container and
 * the seek bar, in that order. If one is missing, the labeled block ends and bind throws with that
 * id's resource name. Otherwise the references go to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;
import com.zennoren.R;

public final class PlayerControlBarBinding2 implements ViewBinding {
  @NonNull
  public final BrightcoveControlBar rootView;

  /**
   * Same object as rootView, taken from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final BrightcoveControlBar controlBarRoot;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final ConstraintLayout playerControlRootFullScreen;

  @NonNull
  public final BrightcoveSeekBar seekBar;

  public PlayerControlBarBinding2(@NonNull BrightcoveControlBar rootView,
      @NonNull BrightcoveControlBar controlBarRoot, @NonNull AppCompatImageButton playButton,
      @NonNull ConstraintLayout playerControlRootFullScreen,
      @NonNull BrightcoveSeekBar seekBar) {
    this.rootView = rootView;
    this.controlBarRoot = controlBarRoot;
    this.playButton = playButton;
    this.playerControlRootFullScreen = playerControlRootFullScreen;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public BrightcoveControlBar getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlBarBinding2 bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of another type fails at once with ClassCastException.
    BrightcoveControlBar controlBarRoot = (BrightcoveControlBar) rootView;

    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.playButton;
      AppCompatImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_control_root_full_screen;
      ConstraintLayout playerControlRootFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (playerControlRootFullScreen == null) {
        break missingId;
      }

      // The seek bar id comes from com.mibefen.sdk.R. Matching is by its int value only.
      id = com.mibefen.sdk.R.id.seek_bar;
      BrightcoveSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // rootView is cast a second time here, which yields the same object as controlBarRoot.
      return new PlayerControlBarBinding2((BrightcoveControlBar) rootView, controlBarRoot,
          playButton, playerControlRootFullScreen, seekBar);
    }
    // For example, with playButton present and the full-screen container absent, id is
    // R.id.player_control_root_full_screen, and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
