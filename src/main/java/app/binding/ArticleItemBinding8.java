/*
 * Wraps an inflated article item layout whose root is a ConstraintLayout and exposes its thumbnail
 * and two HTML text views as final fields. bind looks up each child by ID inside the root and
 * either builds the binding or throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ArticleItemBinding8 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final HtmlTextView tvDescription;

  @NonNull
  public final HtmlTextView tvLongestDescription;

  public ArticleItemBinding8(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivThumbnail, @NonNull HtmlTextView tvDescription,
      @NonNull HtmlTextView tvLongestDescription) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvDescription = tvDescription;
    this.tvLongestDescription = tvLongestDescription;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding8 bind(@NonNull View rootView) {
    // Remember which ID is being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id pointing at the missing view. For example, if the thumbnail is found but
    // tv_description is not, the message names tv_description.
    missingId: {
      id = R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HtmlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_longest_description;
      HtmlTextView tvLongestDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestDescription == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed in is not a ConstraintLayout,
      // even after all three lookups succeeded.
      return new ArticleItemBinding8((ConstraintLayout) rootView, ivThumbnail, tvDescription,
          tvLongestDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
