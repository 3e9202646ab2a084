/*
 * Binds a featured-story section made of a background image, a story list and two included
 * sub-layouts, bound as CategoryCardBinding and DividerNameBinding. bind finds each child under
 * the root and wraps each included view with its own bind method as soon as that view is found.
 * The first missing id raises a NullPointerException naming it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class FeaturedStoryListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final CategoryCardBinding featuredStory;

  @NonNull
  public final DividerNameBinding luxuryItemLabel;

  @NonNull
  public final RecyclerView storyListing;

  /**
   * Parameter order differs from field order: featuredStory comes before bgImage and storyListing
   * before luxuryItemLabel, so callers must follow this signature's order, as bind does.
   */
  public FeaturedStoryListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CategoryCardBinding featuredStory, @NonNull AppCompatImageView bgImage,
      @NonNull RecyclerView storyListing, @NonNull DividerNameBinding luxuryItemLabel) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.featuredStory = featuredStory;
    this.luxuryItemLabel = luxuryItemLabel;
    this.storyListing = storyListing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedStoryListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup id item_featured_story differs from the field name featuredStory, and the
      // stored value is the nested binding, not the raw view.
      id = R.id.item_featured_story;
      View itemFeaturedStory = ViewBindings.findChildViewById(rootView, id);
      if (itemFeaturedStory == null) {
        break missingId;
      }
      CategoryCardBinding featuredStory = CategoryCardBinding.bind(itemFeaturedStory);

      id = R.id.iv_bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.rv_story_listing;
      RecyclerView storyListing = ViewBindings.findChildViewById(rootView, id);
      if (storyListing == null) {
        break missingId;
      }

      // The label is an included layout, so it is found as a plain View and turned into a
      // DividerNameBinding rather than stored as a TextView.
      id = R.id.tv_luxury_item_label;
      View tvLuxuryItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLuxuryItemLabel == null) {
        break missingId;
      }
      DividerNameBinding luxuryItemLabel = DividerNameBinding.bind(tvLuxuryItemLabel);

      return new FeaturedStoryListBinding2((ConstraintLayout) rootView, featuredStory, bgImage,
          storyListing, luxuryItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
