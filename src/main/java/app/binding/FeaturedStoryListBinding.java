package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

/**
 * Binding for a featured story with a background image and a story list; featuredStory wraps an
 * included card layout rather than a single view.
 */
public final class FeaturedStoryListBinding implements z9.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoCardBinding2 featuredStory;

  @NonNull
  public final AppCompatImageView ivBgImage;

  @NonNull
  public final RecyclerView rvStoryListing;

  public FeaturedStoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoCardBinding2 featuredStory, @NonNull AppCompatImageView ivBgImage,
      @NonNull RecyclerView rvStoryListing) {
    this.rootView = rootView;
    this.featuredStory = featuredStory;
    this.ivBgImage = ivBgImage;
    this.rvStoryListing = rvStoryListing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedStoryListBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view, and later lookups are skipped.
    missingId: {
      id = R.NavIds.item_featured_story;
      View itemFeaturedStory = z9.b_2.a(rootView, id);
      if (itemFeaturedStory == null) {
        break missingId;
      }
      // The card is bound from the found child view, so that child must be the root of the
      // included card layout.
      VideoCardBinding2 featuredStory = VideoCardBinding2.bind(itemFeaturedStory);

      id = R.NavIds.iv_bg_image;
      AppCompatImageView ivBgImage = z9.b_2.a(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.NavIds.rv_story_listing;
      RecyclerView rvStoryListing = z9.b_2.a(rootView, id);
      if (rvStoryListing == null) {
        break missingId;
      }

      return new FeaturedStoryListBinding((ConstraintLayout) rootView, featuredStory, ivBgImage,
          rvStoryListing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
