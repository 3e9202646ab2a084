/*
 * Binds a story card layout in which a play icon, a content image, an options icon, a time info
 * view and a title are required and a category text is optional. bind checks the required views in
 * that order and throws a NullPointerException naming the first one it cannot find. The category
 * lookup leaves id alone and never fails, so the card binds with tvCategory set to null when the
 * layout lacks it. The root is cast to ConstraintLayout when the binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoryCardBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final TimeInfoView timeInfo;

  /**
   * Null for layouts without a category view; callers need a null check before touching it.
   */
  @Nullable
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  public StoryCardBinding4(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icPlay, @NonNull ShapeableImageView ivContent,
      @NonNull AppCompatImageView ivOptions, @NonNull TimeInfoView timeInfo,
      @Nullable TextView tvCategory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icPlay = icPlay;
    this.ivContent = ivContent;
    this.ivOptions = ivOptions;
    this.timeInfo = timeInfo;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryCardBinding4 bind(@NonNull View rootView) {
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
      TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      // Optional: it has no null check and does not assign id, so a missing title after it still
      // reports the title's own id rather than tv_category.
      TextView tvCategory = ViewBindings.findChildViewById(rootView, R.id.tv_category);

      // This id comes from com.mibefen.sdk.R rather than the app's R.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StoryCardBinding4((ConstraintLayout) rootView, icPlay, ivContent, ivOptions,
          timeInfo, tvCategory, tvTitle);
    }
    // Example: with time_info_view absent, id holds that id when the break happens, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
