/*
 * Binds a top-story list item. Two views, cl_top and divider, are optional and fetched first
 * without touching id. Six required children are then looked up in order, and the first absent one
 * is reported by a NullPointerException. Callers get non-null references for the required fields
 * but must null-check clTop and divider.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopStoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Null whenever the root has no cl_top child; bind never throws for it.
   */
  @Nullable
  public final ConstraintLayout clTop;

  /**
   * Typed as plain View, so whatever widget class sits under the divider id is accepted without a
   * cast.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  public TopStoryItemBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout clTop, @Nullable View divider, @NonNull AppCompatImageView icPlay,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivOptions,
      @NonNull TimeInfoView timeInfoView, @NonNull TextView tvCategory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.divider = divider;
    this.icPlay = icPlay;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.timeInfoView = timeInfoView;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopStoryItemBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    missingId: {
      // Optional views, may be null.
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_top);
      // Fetched before the required checks, but the result is never tested, so a missing divider
      // cannot end the block.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      // First assignment to id; every break below leaves it on the lookup that failed.
      id = R.id.ic_play;
      AppCompatImageView icPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = (TimeInfoView) ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // This id comes from a different R class than the other required children.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // clTop and divider go in as found, possibly null, while the other six are known to be
      // non-null here.
      return new TopStoryItemBinding((ConstraintLayout) rootView, clTop, divider, icPlay, ivImage,
          ivOptions, timeInfoView, tvCategory, tvTitle);
    }
    // For example, a missing tv_category leaves id on it, giving a message ending
    // ":id/tv_category"; the optional views never produce this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
