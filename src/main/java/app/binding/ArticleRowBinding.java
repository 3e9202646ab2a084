/*
 * Holds typed references to the views of an article row and builds them from an inflated row view
 * through the static bind. bind looks up each child by resource ID in a fixed order and passes the
 * results to the constructor. The first required view that is missing ends the search and raises a
 * NullPointerException naming that ID. Callers inflate the row first, then call bind once and read
 * the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  /**
   * Refers to the same object as rootView, because bind passes the root in both positions.
   */
  @NonNull
  public final View root;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final View ivOptions;

  /**
   * The only nullable field: bind stores whatever the lookup returns, so code using it must check
   * for null.
   */
  @Nullable
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  public ArticleRowBinding(@NonNull View rootView, @NonNull View divider, @NonNull View root,
      @NonNull ShapeableImageView ivImage, @NonNull View ivOptions,
      @Nullable LinearLayout llTitle, @NonNull TextView tvCategory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.root = root;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.llTitle = llTitle;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check jump to one error path. id always holds the ID of
    // the last lookup, so the exception names the view that was missing. For example, with divider
    // present and iv_image absent, the break happens at iv_image and the message names that ID.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root view is also exposed as its own field
      View root = rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      View ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      // No null check here, so a row without ll_title still binds, with llTitle set to null.
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The title ID comes from another package's R class, unlike the other IDs in this method.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ArticleRowBinding(rootView, divider, root, ivImage, ivOptions, llTitle, tvCategory,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
