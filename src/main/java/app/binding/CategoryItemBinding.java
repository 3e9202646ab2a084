/*
 * Holds typed references to the views of a category row whose root is a ConstraintLayout. bind
 * checks five required children in a fixed order and stops at the first absent one. It builds the
 * holder only when all five are present, and the same root object fills both rootView and
 * constraintLayout.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order differs from the field order: category comes fifth and tvTitle sixth. Both
   * are TextViews, so a swapped call still compiles but binds the wrong views.
   */
  public CategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ShapeableImageView image,
      @NonNull AppCompatImageView ivOptions, @NonNull TextView category,
      @NonNull TextView tvTitle, @NonNull View line) {
    this.rootView = rootView;
    this.category = category;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.ivOptions = ivOptions;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_category_bottom_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new CategoryItemBinding((ConstraintLayout) rootView, constraintLayout, image, ivOptions, category, tvTitle, line);
    }
    // Reached only through a break, so id is the first missing view's id. For example, if
    // iv_options is absent, the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
