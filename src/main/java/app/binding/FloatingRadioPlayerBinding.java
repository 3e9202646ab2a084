/*
 * Holds typed handles to a floating player layout: a ConstraintLayout root, a FrameLayout of
 * buttons, close and play/pause image views, a shaped logo image and a loading ProgressBar.
 * inflate creates the tree from its layout without attaching it, optionally adds it to parent,
 * then delegates to bind. bind checks the five children in a fixed order and throws on the first
 * one it cannot find, so a caller either gets every field filled or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

import org.jetbrains.annotations.Contract;

public final class FloatingRadioPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind sets both from a cast of the passed view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flPlayerButtons;

  @NonNull
  public final AppCompatImageView ivClosePlayer;

  @NonNull
  public final AppCompatImageView ivPlayPausePlayer;

  @NonNull
  public final ShapeableImageView ivPlayerLogo;

  @NonNull
  public final ProgressBar pbPlayerLoading;

  public FloatingRadioPlayerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container, @NonNull final FrameLayout flPlayerButtons,
      @NonNull final AppCompatImageView ivClosePlayer,
      @NonNull final AppCompatImageView ivPlayPausePlayer,
      @NonNull final ShapeableImageView ivPlayerLogo, @NonNull final ProgressBar pbPlayerLoading) {
    this.rootView = rootView;
    this.container = container;
    this.flPlayerButtons = flPlayerButtons;
    this.ivClosePlayer = ivClosePlayer;
    this.ivPlayPausePlayer = ivPlayPausePlayer;
    this.ivPlayerLogo = ivPlayerLogo;
    this.pbPlayerLoading = pbPlayerLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_, _, _ -> new")
  public static FloatingRadioPlayerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToParent true and a null parent, the call reaches addView on null, so a parent is
    // required whenever attaching.
    final View root = inflater.inflate(R.layout.floating_radio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Contract("_ -> new")
  public static FloatingRadioPlayerBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // There is no lookup here: the container is the root itself, so this cast needs no id and
      // cannot take the missing-view path, though a root of another type throws
      // ClassCastException.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      // Assigning id before each search leaves the failing id in place at the break; with the
      // buttons frame and close icon present but no play/pause icon, the exception names the
      // play/pause resource.
      id = R.id.fl_player_buttons;
      final FrameLayout flPlayerButtons = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerButtons == null) {
        break missingId;
      }

      id = R.id.iv_close_player;
      final AppCompatImageView ivClosePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePlayer == null) {
        break missingId;
      }

      id = R.id.iv_play_pause_player;
      final AppCompatImageView ivPlayPausePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPausePlayer == null) {
        break missingId;
      }

      id = R.id.iv_player_logo;
      final ShapeableImageView ivPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerLogo == null) {
        break missingId;
      }

      id = R.id.pb_player_loading;
      final ProgressBar pbPlayerLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayerLoading == null) {
        break missingId;
      }

      return new FloatingRadioPlayerBinding((ConstraintLayout) rootView, container, flPlayerButtons,
          ivClosePlayer, ivPlayPausePlayer, ivPlayerLogo, pbPlayerLoading);
    }
    // Turns the numeric id into its resource name for the message; this runs only after a break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
