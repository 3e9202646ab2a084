/*
 * Binds an article card layout: bind looks up the card's child views by id under a given root and
 * hands them to the constructor, which stores each one in a public final field for callers to use
 * directly. It holds six required children plus an optional guideline. The root is kept as a plain
 * View and is never cast, so any root type is accepted. A missing required child stops binding
 * with a NullPointerException that names that child's resource.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ArticleCardBinding4 implements ViewBinding {
  @NonNull
  public final View rootView;

  @Nullable
  public final Guideline guidelineTop;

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

  public ArticleCardBinding4(@NonNull View rootView, @Nullable Guideline guidelineTop,
      @NonNull AppCompatImageView icPlay, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivOptions, @NonNull TimeInfoView timeInfoView,
      @NonNull TextView tvCategory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.icPlay = icPlay;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.timeInfoView = timeInfoView;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCardBinding4 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so when a
    // step breaks out it still names the view that was not found.
    int id;
    missingId: {
      // This view may be absent, so it is not checked.
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, R.id.guideline_top);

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
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // This id comes from a different R class than the file's import, so the layout's title must
      // carry exactly that resource id.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ArticleCardBinding4(rootView, guidelineTop, icPlay, ivImage, ivOptions,
          timeInfoView, tvCategory, tvTitle);
    }
    // Reached only through a break. For example, if iv_image is absent, id still holds
    // R.id.iv_image, and getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
