/*
 * Binds a featured story item whose root is a FrameLayout, exposing its inner ConstraintLayout,
 * the image, two icons and three text views as final fields. bind looks up each child by id in
 * declaration order, stops at the first one that is missing and throws with that id's resource
 * name. Otherwise it casts the root and builds the object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FeaturedStoryBinding4 implements ViewBinding {
  public final FrameLayout root;

  public final ConstraintLayout itemFeaturedStory;

  public final ShapeableImageView ivImage;

  public final AppCompatImageView ivOptions;

  public final AppCompatImageView ivPlay;

  public final TextView tvLongestTitle;

  public final TextView tvNumber;

  public final TextView tvTitle;

  public FeaturedStoryBinding4(FrameLayout root, ConstraintLayout itemFeaturedStory,
      ShapeableImageView ivImage, AppCompatImageView ivOptions, AppCompatImageView ivPlay,
      TextView tvLongestTitle, TextView tvNumber, TextView tvTitle) {
    this.root = root;
    this.itemFeaturedStory = itemFeaturedStory;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.ivPlay = ivPlay;
    this.tvLongestTitle = tvLongestTitle;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  public static FeaturedStoryBinding4 bind(View rootView) {
    // Holds the id of the lookup in progress; each break directly follows that id's assignment, so
    // on failure it is exactly the id that was not found and no separate missingId variable is
    // needed.
    int id;
    missingId: {
      id = R.NavIds.item_featured_story;
      ConstraintLayout itemFeaturedStory = ViewBindings.findChildViewById(rootView, id);
      if (itemFeaturedStory == null) {
        break missingId;
      }

      id = R.NavIds.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.NavIds.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.NavIds.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.NavIds.tv_longest_title;
      TextView tvLongestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestTitle == null) {
        break missingId;
      }

      id = R.NavIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The title id comes from a separate R class, unlike the other ids in this method.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; rootView must be a FrameLayout or
      // the cast throws.
      return new FeaturedStoryBinding4((FrameLayout) rootView, itemFeaturedStory, ivImage, ivOptions, ivPlay, tvLongestTitle, tvNumber, tvTitle);
    }
    // This local reuses the block label's name but holds the resource name string. For example, it
    // holds tv_number's name when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
