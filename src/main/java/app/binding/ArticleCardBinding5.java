/*
 * Holds typed references to the views of a card layout. bind looks up five required child views by
 * id under a ConstraintLayout root and passes them, with the root, to the constructor, which only
 * stores them; getRoot then returns that root. A missing child stops the lookup at once and raises
 * a NullPointerException naming the absent id.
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

public final class ArticleCardBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are, with no checks; bind is the path that verifies each one
   * exists before calling this.
   */
  public ArticleCardBinding5(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivContent, @NonNull AppCompatImageView ivOptions,
      @NonNull TextView tvCategory, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivOptions = ivOptions;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCardBinding5 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error code below. Since id is set
    // before each lookup, it holds the id of the lookup that just ran, so the message names the
    // missing view.
    missingId: {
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

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // This id comes from a second R class rather than the app's own one used by the other
      // lookups.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ArticleCardBinding5((ConstraintLayout) rootView, ivContent, ivOptions, tvCategory,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
