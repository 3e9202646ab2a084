/*
 * Binds a layout with a ConstraintLayout root holding three image views, a TimeInfoView and two
 * text views. bind finds each by id below the root and casts the root only once all six are found.
 * Otherwise it throws a NullPointerException naming the first id that was absent. getRoot returns
 * the same root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoStoryBinding6 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final AppCompatImageView ivOptions;

  /**
   * Typed as the custom TimeInfoView, so the time_info_view id in this layout must hold that
   * class, or the cast in bind throws.
   */
  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  public VideoStoryBinding6(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icPlay, @NonNull ShapeableImageView ivContent,
      @NonNull AppCompatImageView ivOptions, @NonNull TimeInfoView timeInfoView,
      @NonNull TextView tvCategory, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.icPlay = icPlay;
    this.ivContent = ivContent;
    this.ivOptions = ivOptions;
    this.timeInfoView = timeInfoView;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoStoryBinding6 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // This id comes from com.mibefen.sdk.R, not the app's R. The lookup matches whatever value
      // that constant holds.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the constructor stores them with no
      // further checks.
      return new VideoStoryBinding6((ConstraintLayout) rootView, icPlay, ivContent, ivOptions,
          timeInfoView, tvCategory, tvTitle);
    }
    // Only reached through a break, so id is the first required id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
