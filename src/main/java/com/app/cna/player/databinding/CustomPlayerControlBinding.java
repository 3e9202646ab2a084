/*
 * Binds the custom player control layout: bind looks up six views by id, checking each for null in
 * turn, and treats the root itself as layoutCustomControl, so the root must be a ConstraintLayout.
 * The included video_player_info view is wrapped by VideoPlayerInfoBinding.bind, so binding this
 * layout also binds that one. A missing view raises NullPointerException naming its id.
 */
package com.app.cna.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.player.R;

public final class CustomPlayerControlBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnPlayPause;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  public final ConstraintLayout layoutCustomControl;

  public final ConstraintLayout layoutVideoPlayerInfo;

  public final SeekBar seekView;

  public final ImageView tvOnAir;

  public final TextView txtDuration;

  /**
   * Nested binding for the included layout rather than a plain View; its fields reach that
   * layout's children.
   */
  public final VideoPlayerInfoBinding videoPlayerInfo;

  private CustomPlayerControlBinding(ConstraintLayout rootView,
      ImageView btnPlayPause, ConstraintLayout layoutCustomControl,
      ConstraintLayout layoutVideoPlayerInfo, SeekBar seekView,
      ImageView tvOnAir, TextView txtDuration,
      VideoPlayerInfoBinding videoPlayerInfo) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.layoutCustomControl = layoutCustomControl;
    this.layoutVideoPlayerInfo = layoutVideoPlayerInfo;
    this.seekView = seekView;
    this.tvOnAir = tvOnAir;
    this.txtDuration = txtDuration;
    this.videoPlayerInfo = videoPlayerInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomPlayerControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomPlayerControlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the new root, not the parent, reaches bind; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_player_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomPlayerControlBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order with id updated before each, so the first absent view is
      // the one reported; for example, if seek_view is missing, the message names seek_view even
      // when txt_duration is also missing.
      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after
      // btn_play_pause has been found.
      ConstraintLayout layoutCustomControl = (ConstraintLayout) rootView;

      id = R.id.layout_video_player_info;
      ConstraintLayout layoutVideoPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPlayerInfo == null) {
        break missingId;
      }

      id = R.id.seek_view;
      SeekBar seekView = ViewBindings.findChildViewById(rootView, id);
      if (seekView == null) {
        break missingId;
      }

      id = R.id.tv_on_air;
      ImageView tvOnAir = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAir == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.video_player_info;
      View videoPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerInfo == null) {
        break missingId;
      }
      // Any exception from this nested bind comes from VideoPlayerInfoBinding, not from this
      // method's error path.
      VideoPlayerInfoBinding binding_videoPlayerInfo = VideoPlayerInfoBinding.bind(videoPlayerInfo);

      return new CustomPlayerControlBinding((ConstraintLayout) rootView, btnPlayPause,
          layoutCustomControl, layoutVideoPlayerInfo, seekView, tvOnAir, txtDuration,
          binding_videoPlayerInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
