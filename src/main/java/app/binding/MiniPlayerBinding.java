/*
 * Binds a compact player bar: close, play/pause and logo icons, a button frame, a loading spinner,
 * and time and title labels. bind treats the root itself as the player container and then finds
 * the seven other views beneath it, breaking to the shared throw on the first missing one. On the
 * resulting object, getRoot and playerContainer refer to the same ConstraintLayout instance.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class MiniPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView when created through bind; it is a separate field but not a separate
   * child view.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final FrameLayout playerButtons;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView playPauseButton;

  @NonNull
  public final AppCompatImageView playerLogo;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes rootView and playerContainer as separate arguments, so a direct caller
   * could pass two different layouts; bind passes the root for both.
   */
  public MiniPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playerContainer, @NonNull FrameLayout playerButtons,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView playPauseButton,
      @NonNull AppCompatImageView playerLogo, @NonNull ProgressBar loadingProgress,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.playerButtons = playerButtons;
    this.closeButton = closeButton;
    this.playPauseButton = playPauseButton;
    this.playerLogo = playerLogo;
    this.loadingProgress = loadingProgress;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child lookup, unlike the other bindings here, which cast at the end.
      ConstraintLayout playerContainer = (ConstraintLayout) rootView;

      id = R.id.fl_player_buttons;
      FrameLayout playerButtons = ViewBindings.findChildViewById(rootView, id);
      if (playerButtons == null) {
        break missingId;
      }

      id = R.id.iv_close_player;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_play_pause_player;
      AppCompatImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.iv_player_logo;
      AppCompatImageView playerLogo = ViewBindings.findChildViewById(rootView, id);
      if (playerLogo == null) {
        break missingId;
      }

      id = R.id.pb_player_loading;
      // Example: with pb_player_loading absent, id holds R.id.pb_player_loading when the break
      // happens, and the thrown message names that resource.
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_player_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_player_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed for both the root and the container parameters.
      return new MiniPlayerBinding(playerContainer, playerContainer, playerButtons,
          closeButton, playPauseButton, playerLogo, loadingProgress, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
