/*
 * Binds an article list item whose root is a ConstraintLayout, holding an image, options and play
 * icons, a TimeInfoView, a category and a title. The static bind method looks up the six required
 * children in field order inside a labelled block, and the constructor stores them with the root
 * in public final fields for callers to read directly. The first lookup that returns null breaks
 * out of the block, and the method then throws a NullPointerException carrying that id's resource
 * name, so bind never returns an instance with a missing view.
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

public final class ArticleItemBinding9 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  public ArticleItemBinding9(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivOptions,
      @NonNull AppCompatImageView ivPlay, @NonNull TimeInfoView timeInfoView,
      @NonNull TextView tvCategory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.ivPlay = ivPlay;
    this.timeInfoView = timeInfoView;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root given to the constructor, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding9 bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the failure code after it still knows which
    // lookup failed; each step writes id before it searches.
    int id;
    missingId: {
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

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      // tv_title is taken from com.mibefen.sdk.R rather than com.zennoren.R, which
      // supplies the other ids.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast then assumes the root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ArticleItemBinding9((ConstraintLayout) rootView, ivImage, ivOptions, ivPlay,
          timeInfoView, tvCategory, tvTitle);
    }
    // Reached only through a break. For example, if iv_play is absent, iv_image and iv_options are
    // found, id still holds R.id.iv_play, and the message ends with its name in package:type/entry
    // form, "...:id/iv_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
