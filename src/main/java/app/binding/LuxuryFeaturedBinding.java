/*
 * Binds a luxury feature block whose root is a ConstraintLayout: a more button, a background
 * image, a story RecyclerView, two optional LinearLayouts and two nested layouts. The nested
 * layouts are each wrapped by their own binding's bind(). bind() walks the children in a fixed
 * order and throws a NullPointerException naming the first required id that is missing. The header
 * and list fields may be null, so callers must check them before use.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

public final class LuxuryFeaturedBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btMore;

  /**
   * Bound from the view whose id is item_featured_story; the field name does not match that id.
   */
  public final VideoCardBinding2 featuredStory;

  public final AppCompatImageView ivBgImage;

  public final LinearLayout llHeader;

  public final LinearLayout llList;

  public final RecyclerView rvStoryListing;

  /**
   * Bound from the view with id tv_luxury_item_label, so it holds a nested binding rather than a
   * text view.
   */
  public final LuxuryItemLabelBinding luxuryItemLabel;

  public LuxuryFeaturedBinding(ConstraintLayout rootView,
      AppCompatButton btMore, VideoCardBinding2 featuredStory,
      AppCompatImageView ivBgImage, LinearLayout llHeader,
      LinearLayout llList, RecyclerView rvStoryListing,
      LuxuryItemLabelBinding luxuryItemLabel) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.featuredStory = featuredStory;
    this.ivBgImage = ivBgImage;
    this.llHeader = llHeader;
    this.llList = llList;
    this.rvStoryListing = rvStoryListing;
    this.luxuryItemLabel = luxuryItemLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LuxuryFeaturedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bt_more;
      AppCompatButton btMore = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.item_featured_story;
      View itemFeaturedStory = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemFeaturedStory == null) {
        break missingId;
      }
      // The nested bind runs before iv_bg_image is checked, so any exception from
      // VideoCardBinding2.bind surfaces ahead of later missing ids.
      VideoCardBinding2 binding_itemFeaturedStory = VideoCardBinding2.bind(itemFeaturedStory);

      id = R.id.iv_bg_image;
      AppCompatImageView ivBgImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      // Header and list are optional views and may be null.
      LinearLayout llHeader = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ll_header);
      // These two lookups never break out, so id stays at iv_bg_image until the next assignment,
      // and a null here never triggers the exception.
      LinearLayout llList = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ll_list);

      id = R.id.rv_story_listing;
      RecyclerView rvStoryListing = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvStoryListing == null) {
        break missingId;
      }

      id = R.id.tv_luxury_item_label;
      View tvLuxuryItemLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLuxuryItemLabel == null) {
        break missingId;
      }
      // Like the featured story, this subtree is bound by its own class before the constructor
      // runs.
      LuxuryItemLabelBinding binding_tvLuxuryItemLabel = LuxuryItemLabelBinding.bind(tvLuxuryItemLabel);

      return new LuxuryFeaturedBinding((ConstraintLayout) rootView, btMore,
          binding_itemFeaturedStory, ivBgImage, llHeader, llList, rvStoryListing,
          binding_tvLuxuryItemLabel);
    }
    // Only required lookups can reach this point, so the named id is never ll_header or ll_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
