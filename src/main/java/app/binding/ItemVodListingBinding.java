/*
 * Binds a VOD listing row: a ConstraintLayout root holding an action view, a divider, an image and
 * a category label, each exposed as a public final field. bind resolves the four children from an
 * already inflated row and fails fast when any of them is absent, so a returned binding never
 * carries a null field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

/** A programme of the VOD listing's grid (item_vod_listing). */
public final class ItemVodListingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View actionView;

  public final View divider;

  public final ImageView ivImage;

  public final TextView tvCategory;

  public ItemVodListingBinding(ConstraintLayout rootView, View actionView, View divider, ImageView ivImage, TextView tvCategory) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.divider = divider;
    this.ivImage = ivImage;
    this.tvCategory = tvCategory;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves action_view, divider, iv_image and tv_category in that order; the first one not found
   * breaks out of the labelled block with id still set to it, and its resource name goes into the
   * NullPointerException message. For example, a row lacking iv_image reports that id, and
   * tv_category is never checked.
   */
  public static ItemVodListingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.action_view;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemVodListingBinding((ConstraintLayout) rootView, actionView, divider, ivImage, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
