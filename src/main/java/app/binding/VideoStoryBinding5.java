/*
 * Binds a video story item: a ConstraintLayout root with a play icon, image, options icon,
 * TimeInfoView and title. bind resolves the five children in that order and throws with the
 * resource name of the first missing one. getRoot returns the cast root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoStoryBinding5 implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView icPlay;

  public final ShapeableImageView ivImage;

  public final AppCompatImageView ivOptions;

  public final TimeInfoView timeInfoView;

  public final TextView tvTitle;

  public VideoStoryBinding5(ConstraintLayout root, AppCompatImageView icPlay,
      ShapeableImageView ivImage, AppCompatImageView ivOptions, TimeInfoView timeInfoView,
      TextView tvTitle) {
    this.root = root;
    this.icPlay = icPlay;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.timeInfoView = timeInfoView;
    this.tvTitle = tvTitle;
  }

  /**
   * Reports the failing id through id itself, which holds the last attempted id whenever the block
   * is left by break.
   */
  public static VideoStoryBinding5 bind(View rootView) {
    int id;
    missingId: {
      // These ids come from R.id; the title id comes from a separate R class.
      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      // The generic lookup assigns straight to TimeInfoView, so a child of another type under this
      // id throws ClassCastException here rather than being reported as missing.
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five children were found; the root must be a ConstraintLayout.
      return new VideoStoryBinding5((ConstraintLayout) rootView, icPlay, ivImage, ivOptions, timeInfoView, tvTitle);
    }
    // Turns the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
