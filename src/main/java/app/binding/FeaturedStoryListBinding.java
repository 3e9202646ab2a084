/*
 * Binds a ConstraintLayout holding a featured story card, a background image, a story RecyclerView
 * and a label. Two of the children are included layouts: their root views are found by ID and
 * handed to VideoCardBinding2.bind and LuxuryItemLabelBinding.bind, and any failure in those
 * nested binds propagates out of this bind. The lookups run in order inside a labelled block, and
 * the first missing one breaks out to the shared throw at the end.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

public final class FeaturedStoryListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoCardBinding2 featuredStory;

  @NonNull
  public final AppCompatImageView ivBgImage;

  @NonNull
  public final RecyclerView storyListing;

  @NonNull
  public final LuxuryItemLabelBinding luxuryItemLabel;

  public FeaturedStoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoCardBinding2 featuredStory, @NonNull AppCompatImageView ivBgImage,
      @NonNull RecyclerView storyListing, @NonNull LuxuryItemLabelBinding luxuryItemLabel) {
    this.rootView = rootView;
    this.featuredStory = featuredStory;
    this.ivBgImage = ivBgImage;
    this.storyListing = storyListing;
    this.luxuryItemLabel = luxuryItemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedStoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_featured_story;
      // The view with ID item_featured_story is not kept as a View; featuredStory stores the
      // binding built from it.
      View itemFeaturedStory = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemFeaturedStory == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a fault inside the card surfaces before
      // a missing iv_bg_image would.
      VideoCardBinding2 featuredStory = VideoCardBinding2.bind(itemFeaturedStory);

      id = R.id.iv_bg_image;
      AppCompatImageView ivBgImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.rv_story_listing;
      RecyclerView storyListing = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storyListing == null) {
        break missingId;
      }

      id = R.id.tv_luxury_item_label;
      View tvLuxuryItemLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLuxuryItemLabel == null) {
        break missingId;
      }
      // The field name luxuryItemLabel differs from the ID tv_luxury_item_label it is found under.
      LuxuryItemLabelBinding luxuryItemLabel = LuxuryItemLabelBinding.bind(tvLuxuryItemLabel);

      return new FeaturedStoryListBinding((ConstraintLayout) rootView, featuredStory, ivBgImage,
          storyListing, luxuryItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
