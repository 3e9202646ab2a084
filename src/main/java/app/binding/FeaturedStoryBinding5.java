/*
 * Binds a featured story item: a divider, an inner ConstraintLayout, an image, an options view, a
 * brief, a category and a title. bind checks all seven children in order with nested null tests
 * and returns a binding only when each one is present. Otherwise it throws with the name of the
 * first missing ID. The root is kept as a plain View, so bind applies no cast to it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FeaturedStoryBinding5 implements ViewBinding {
  public final View rootView;

  public final View divider;

  /**
   * A child found by item_featured_story, separate from rootView, which bind never casts.
   */
  public final ConstraintLayout featuredStory;

  public final ShapeableImageView image;

  /**
   * Typed as a plain View, so the options child may be of any View class without a cast failing.
   */
  public final View optionsIcon;

  public final TextView brief;

  public final TextView category;

  public final TextView title;

  public FeaturedStoryBinding5(View rootView, View divider, ConstraintLayout featuredStory,
      ShapeableImageView image, View optionsIcon, TextView brief, TextView category, TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.featuredStory = featuredStory;
    this.image = image;
    this.optionsIcon = optionsIcon;
    this.brief = brief;
    this.category = category;
    this.title = title;
  }

  public static FeaturedStoryBinding5 bind(View rootView) {
    int id = R.NavIds.divider;
    View bDivider = ViewBindings.findChildViewById(rootView, R.NavIds.divider);
    if (bDivider != null) {

      id = R.NavIds.item_featured_story;
      ConstraintLayout bFeaturedStory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.NavIds.item_featured_story);
      if (bFeaturedStory != null) {

        id = R.NavIds.iv_image;
        ShapeableImageView bIvImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.NavIds.iv_image);
        if (bIvImage != null) {

          id = R.NavIds.iv_options;
          View bIcOptions = ViewBindings.findChildViewById(rootView, R.NavIds.iv_options);
          if (bIcOptions != null) {

            id = R.NavIds.tv_brief;
            TextView bTvBrief = (TextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_brief);
            if (bTvBrief != null) {

              id = R.NavIds.tv_category;
              TextView bTvCategory = (TextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_category);
              if (bTvCategory != null) {
                
                id = com.mibefen.sdk.R.id.tv_title;
                TextView bTvTitle = (TextView) ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.tv_title);
                if (bTvTitle != null) {
                  // rootView is passed through unchanged as the binding's root.
                  return new FeaturedStoryBinding5(rootView, bDivider, bFeaturedStory, bIvImage, bIcOptions, bTvBrief, bTvCategory, bTvTitle);
                }
              }
            }
          }
        }
      }
    }
    // id holds the ID of the lookup that failed; with divider present but item_featured_story
    // absent, the message names item_featured_story.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
