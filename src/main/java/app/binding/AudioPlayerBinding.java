/*
 * Holds typed references to the views of an audio player layout: a player area, an error panel,
 * backward, forward and play/pause icons, and several text labels. The static bind method looks up
 * each child by id in a fixed order and stops at the first one that is absent. When all are found,
 * it passes them with the cast root into the constructor. A missing view surfaces as a
 * NullPointerException naming its resource, so callers get either a fully populated binding or
 * none at all.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class AudioPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the view getRoot returns, so this is what a host attaches or
   * sets as content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final LinearLayout clTtsError;

  @NonNull
  public final ImageView ivBackward;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final TextView tvAiGeneratedAudio;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvPlayHead;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTtsErrorMsg;

  /**
   * Stores the references exactly as given and does no lookup or null check, so only bind
   * guarantees that every field is a view actually found in the layout.
   */
  public AudioPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPlayer,
      @NonNull LinearLayout clTtsError, @NonNull ImageView ivBackward,
      @NonNull ImageView ivForward, @NonNull ImageView playPauseButton,
      @NonNull TextView tvAiGeneratedAudio, @NonNull TextView tvIndicator,
      @NonNull TextView tvPlayHead, @NonNull TextView tvSpeed, @NonNull TextView tvTtsErrorMsg) {
    this.rootView = rootView;
    this.clPlayer = clPlayer;
    this.clTtsError = clTtsError;
    this.ivBackward = ivBackward;
    this.ivForward = ivForward;
    this.playPauseButton = playPauseButton;
    this.tvAiGeneratedAudio = tvAiGeneratedAudio;
    this.tvIndicator = tvIndicator;
    this.tvPlayHead = tvPlayHead;
    this.tvSpeed = tvSpeed;
    this.tvTtsErrorMsg = tvTtsErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id
    // whose lookup failed, which the error message then reports.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and reaching the return
    // means all ten children were found.
    missingId: {
      id = R.id.cl_player;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant carries the id.
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.cl_tts_error;
      LinearLayout clTtsError = ViewBindings.findChildViewById(rootView, id);
      if (clTtsError == null) {
        break missingId;
      }

      id = R.id.iv_backward;
      ImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackward == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.tv_ai_generated_audio;
      TextView tvAiGeneratedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAiGeneratedAudio == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_play_head;
      TextView tvPlayHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayHead == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tts_error_msg;
      TextView tvTtsErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsErrorMsg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new AudioPlayerBinding((ConstraintLayout) rootView, clPlayer, clTtsError, ivBackward,
          ivForward, playPauseButton, tvAiGeneratedAudio, tvIndicator, tvPlayHead, tvSpeed,
          tvTtsErrorMsg);
    }
    // Example: if iv_forward is absent, id was last set to R.id.iv_forward, so getResourceName
    // turns it into its package:type/entry name and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
