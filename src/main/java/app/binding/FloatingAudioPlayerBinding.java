/*
 * Binds the floating audio player layout to typed fields. inflate creates the view tree from the
 * layout resource, optionally attaches it, and hands the root to bind. bind casts the root to a
 * ConstraintLayout and looks up six required child views by ID in a fixed order. The first absent
 * view stops the lookup and raises a NullPointerException that names that ID's resource. After
 * bind, rootView and fapr refer to the same object.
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

public final class FloatingAudioPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so after bind it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout fapr;

  @NonNull
  public final FrameLayout flPlayerButtons;

  @NonNull
  public final AppCompatImageView ivClosePlayer;

  @NonNull
  public final AppCompatImageView ivFwPlayer;

  @NonNull
  public final AppCompatImageView ivPlayPausePlayer;

  @NonNull
  public final ShapeableImageView ivPlayerLogo;

  @NonNull
  public final ProgressBar pbPlayerLoading;

  public FloatingAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fapr, @NonNull FrameLayout flPlayerButtons,
      @NonNull AppCompatImageView ivClosePlayer, @NonNull AppCompatImageView ivFwPlayer,
      @NonNull AppCompatImageView ivPlayPausePlayer, @NonNull ShapeableImageView ivPlayerLogo,
      @NonNull ProgressBar pbPlayerLoading) {
    this.rootView = rootView;
    this.fapr = fapr;
    this.flPlayerButtons = flPlayerButtons;
    this.ivClosePlayer = ivClosePlayer;
    this.ivFwPlayer = ivFwPlayer;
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
  public static FloatingAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, while the view
    // is added to parent only when attachToParent asks for it, just below.
    View root = inflater.inflate(R.layout.floating_audio_program_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this block leaves id holding the
    // first missing view's ID; a new lookup that skips that assignment would name the wrong view
    // in the error.
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout fapr = (ConstraintLayout) rootView;

      id = R.id.fl_player_buttons;
      FrameLayout flPlayerButtons = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerButtons == null) {
        break missingId;
      }

      id = R.id.iv_close_player;
      AppCompatImageView ivClosePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePlayer == null) {
        break missingId;
      }

      id = R.id.iv_fw_player;
      AppCompatImageView ivFwPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivFwPlayer == null) {
        break missingId;
      }

      id = R.id.iv_play_pause_player;
      AppCompatImageView ivPlayPausePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPausePlayer == null) {
        break missingId;
      }

      id = R.id.iv_player_logo;
      ShapeableImageView ivPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerLogo == null) {
        break missingId;
      }

      id = R.id.pb_player_loading;
      ProgressBar pbPlayerLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayerLoading == null) {
        break missingId;
      }

      return new FloatingAudioPlayerBinding((ConstraintLayout) rootView, fapr, flPlayerButtons,
          ivClosePlayer, ivFwPlayer, ivPlayPausePlayer, ivPlayerLogo, pbPlayerLoading);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/pb_player_loading
    // when the progress bar is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
