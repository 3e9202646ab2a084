/*
 * Gives typed access to a description row built from a thumbnail image and two HTML-capable text
 * views. bind looks up the three required children in order, stops at the first one missing and
 * throws with its resource name. Otherwise it casts the root and builds the binding, and getRoot
 * hands back that root.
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

public final class DescriptionItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView thumbnailView;

  @NonNull
  public final HtmlTextView descriptionText;

  @NonNull
  public final HtmlTextView longestDescriptionText;

  public DescriptionItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView thumbnailView, @NonNull HtmlTextView descriptionText,
      @NonNull HtmlTextView longestDescriptionText) {
    this.rootView = rootView;
    this.thumbnailView = thumbnailView;
    this.descriptionText = descriptionText;
    this.longestDescriptionText = longestDescriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest one, the
      // thumbnail here, is reported.
      id = R.id.iv_thumbnail;
      ShapeableImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HtmlTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_longest_description;
      HtmlTextView longestDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (longestDescriptionText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a ConstraintLayout
      // or the cast throws.
      return new DescriptionItemBinding2((ConstraintLayout) rootView, thumbnailView,
          descriptionText, longestDescriptionText);
    }
    // getResourceName converts the int id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
