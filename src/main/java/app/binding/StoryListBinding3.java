/*
 * Binds a story list layout whose root is a ConstraintLayout, combining plain views with two
 * nested bindings, CategoryCardBinding and DividerNameBinding, built from child views found by ID.
 * Five children are required and cause a NullPointerException when absent, while llHeader and
 * llList may be null, so bind succeeds whether or not those two containers are present.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class StoryListBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btMore;

  @NonNull
  public final CategoryCardBinding itemFeaturedStory;

  @NonNull
  public final AppCompatImageView ivBgImage;

  /**
   * Nullable: bind stores null when ll_header is absent, so callers must check this field before
   * using it.
   */
  @Nullable
  public final LinearLayout llHeader;

  @Nullable
  public final LinearLayout llList;

  @NonNull
  public final RecyclerView rvStoryListing;

  @NonNull
  public final DividerNameBinding tvLuxuryItemLabel;

  public StoryListBinding3(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btMore,
      @NonNull CategoryCardBinding itemFeaturedStory, @NonNull AppCompatImageView ivBgImage,
      @Nullable LinearLayout llHeader, @Nullable LinearLayout llList,
      @NonNull RecyclerView rvStoryListing, @NonNull DividerNameBinding tvLuxuryItemLabel) {
    this.root = rootView;
    this.btMore = btMore;
    this.itemFeaturedStory = itemFeaturedStory;
    this.ivBgImage = ivBgImage;
    this.llHeader = llHeader;
    this.llList = llList;
    this.rvStoryListing = rvStoryListing;
    this.tvLuxuryItemLabel = tvLuxuryItemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoryListBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_more;
      AppCompatButton btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.item_featured_story;
      View itemFeaturedStory = ViewBindings.findChildViewById(rootView, id);
      if (itemFeaturedStory == null) {
        break missingId;
      }
      // The found child view is passed to CategoryCardBinding.bind, and the nested binding it
      // returns is what the field stores.
      CategoryCardBinding binding_itemFeaturedStory = CategoryCardBinding.bind(itemFeaturedStory);

      id = R.id.iv_bg_image;
      AppCompatImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      // Header and list containers are optional and may be null
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, R.id.ll_header);

      // Neither optional lookup assigns id or breaks, so a missing container never reaches the
      // error path; id is reassigned at the next required lookup anyway.
      LinearLayout llList = ViewBindings.findChildViewById(rootView, R.id.ll_list);

      id = R.id.rv_story_listing;
      RecyclerView rvStoryListing = ViewBindings.findChildViewById(rootView, id);
      if (rvStoryListing == null) {
        break missingId;
      }

      id = R.id.tv_luxury_item_label;
      View tvLuxuryItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLuxuryItemLabel == null) {
        break missingId;
      }
      // As with the featured story, the label is stored as a nested DividerNameBinding built from
      // its own child view.
      DividerNameBinding binding_tvLuxuryItemLabel = DividerNameBinding.bind(tvLuxuryItemLabel);

      // Example: a layout without ll_list but with every other view yields a binding whose llList
      // is null and whose other fields are all set.
      return new StoryListBinding3((ConstraintLayout) rootView, btMore, binding_itemFeaturedStory,
          ivBgImage, llHeader, llList, rvStoryListing, binding_tvLuxuryItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
