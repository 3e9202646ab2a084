/*
 * Holds typed references to the views of a category video list item whose root is a LinearLayout,
 * so callers can read fields instead of searching by id. The static bind() looks up each required
 * child in a fixed order and passes them to the constructor. On the first child it cannot find,
 * bind() throws a NullPointerException whose message names that id. The container field is the
 * root view itself, so it and rootView always point to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CategoryVideoItemBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout consLayout;

  public final View divider;

  public final AppCompatImageView icPlay;

  /**
   * Not looked up by id: bind() fills it with the root view cast to LinearLayout, so it is never a
   * child of rootView.
   */
  public final LinearLayout container;

  public final ShapeableImageView ivImage;

  public final AppCompatImageView ivOptions;

  public final TextView tvCategory;

  public final TextView tvTitle;

  public CategoryVideoItemBinding(LinearLayout rootView,
      ConstraintLayout consLayout, View divider,
      AppCompatImageView icPlay, LinearLayout container,
      ShapeableImageView ivImage, AppCompatImageView ivOptions,
      TextView tvCategory, TextView tvTitle) {
    this.rootView = rootView;
    this.consLayout = consLayout;
    this.divider = divider;
    this.icPlay = icPlay;
    this.container = container;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Succeeds only when all seven id lookups find a view and rootView is a LinearLayout. The local
   * id is set before each lookup. When a check breaks out of the labelled block, id still holds
   * the one that failed, so the message names the first missing view in lookup order.
   */
  public static CategoryVideoItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cons_layout;
      ConstraintLayout consLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (consLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      // The cast happens here, before ivImage and the later checks. A root of another type
      // therefore fails with ClassCastException even when later children are missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Unlike the other ids, tv_title comes from a separate package's generated ids, so the title
      // view in the layout must use that exact id.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CategoryVideoItemBinding((LinearLayout) rootView, consLayout, divider, icPlay,
          container, ivImage, ivOptions, tvCategory, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failing int id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
