/*
 * Holds typed references to a branded card's views under a ConstraintLayout root: an accent view,
 * a category text, two divider views, a headline and a shapeable image. bind finds the six
 * children one at a time and stops at the first absent one, throwing with its resource name. The
 * public constructor lets code build an instance from views it already has, without those checks.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a branded Melsadex card (item_details_melsadex_branded): the image, the source name
 * above the headline, the accent mark and the two dividers. All are non-null after bind.
 */
public final class ItemMelsadexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, like both dividers, so bind does not depend on their concrete widget
   * class.
   */
  @NonNull
  public final View accent;

  @NonNull
  public final TextView category;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ShapeableImageView ivImage;

  public ItemMelsadexBinding(@NonNull ConstraintLayout rootView, @NonNull View accent,
      @NonNull TextView category, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull TextView headline, @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.accent = accent;
    this.category = category;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.headline = headline;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMelsadexBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's id so that a miss names the right view. For example, if
    // divider_top is absent, the accent, category and divider_bottom lookups have already
    // succeeded and the message names divider_top.
    missingId: {
      id = R.id.accent;
      View accent = ViewBindings.findChildViewById(rootView, id);
      if (accent == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all six children were found.
      return new ItemMelsadexBinding((ConstraintLayout) rootView, accent, category, dividerBottom,
          dividerTop, headline, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
