/*
 * Binds a featured-stories block: a ConstraintLayout root with children that include a story
 * image, title, HTML description, time info, a flag container, a secondary story container, two
 * RecyclerViews for medium and thumbnail stories and an optional guideline. bind resolves the
 * required children in a fixed order and throws a NullPointerException naming the first absent id.
 * The guideline is looked up without that check, so layouts that lack it still bind, with a null
 * field. The view under tv_flag is wrapped by TagsBinding.bind as a nested binding, and the root
 * appears as both rootView and featuredRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FeaturedStoriesBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout featuredStory;

  /**
   * The cl_flag container, which is separate from flagBinding, the wrapper around the tv_flag
   * view.
   */
  @NonNull
  public final ConstraintLayout flag;

  /**
   * The same object as rootView, because bind passes its one cast root for both.
   */
  @NonNull
  public final ConstraintLayout featuredRoot;

  @NonNull
  public final ConstraintLayout secondaryStory;

  /**
   * Null whenever the layout in use has no view with the guideline id, so read it with a null
   * check.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView featuredStoryImage;

  @NonNull
  public final ConstraintLayout featuredStoryDescLayout;

  @NonNull
  public final RecyclerView mediumStories;

  @NonNull
  public final RecyclerView thumbnailStories;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final HtmlTextView featuredStoryDesc;

  @NonNull
  public final TextView featuredStoryTitle;

  /**
   * A nested binding made by TagsBinding.bind on the tv_flag view.
   */
  @NonNull
  public final TagsBinding flagBinding;

  public FeaturedStoriesBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout featuredStory, @NonNull ConstraintLayout flag,
      @NonNull ConstraintLayout featuredRoot, @NonNull ConstraintLayout secondaryStory,
      @Nullable Guideline guideline, @NonNull ShapeableImageView featuredStoryImage,
      @NonNull ConstraintLayout featuredStoryDescLayout, @NonNull RecyclerView mediumStories,
      @NonNull RecyclerView thumbnailStories, @NonNull TimeInfoView timeInfoView,
      @NonNull HtmlTextView featuredStoryDesc, @NonNull TextView featuredStoryTitle,
      @NonNull TagsBinding flagBinding) {
    this.rootView = rootView;
    this.featuredStory = featuredStory;
    this.flag = flag;
    this.featuredRoot = featuredRoot;
    this.secondaryStory = secondaryStory;
    this.guideline = guideline;
    this.featuredStoryImage = featuredStoryImage;
    this.featuredStoryDescLayout = featuredStoryDescLayout;
    this.mediumStories = mediumStories;
    this.thumbnailStories = thumbnailStories;
    this.timeInfoView = timeInfoView;
    this.featuredStoryDesc = featuredStoryDesc;
    this.featuredStoryTitle = featuredStoryTitle;
    this.flagBinding = flagBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedStoriesBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_featured_story;
      ConstraintLayout featuredStory = ViewBindings.findChildViewById(rootView, id);
      if (featuredStory == null) {
        break missingId;
      }

      id = R.id.cl_flag;
      ConstraintLayout flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root of another type throws
      // ClassCastException even when later views are absent.
      ConstraintLayout featuredRoot = (ConstraintLayout) rootView;

      id = R.id.cl_secondary_story;
      ConstraintLayout secondaryStory = ViewBindings.findChildViewById(rootView, id);
      if (secondaryStory == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      Guideline guideline = ViewBindings.findChildViewById(rootView,
          com.mibefen.sdk.R.id.guideline);

      // The guideline lookup above passes its id directly and never changes id, so a missing
      // guideline can never be named in the error or trigger it.
      id = R.id.iv_featured_story_image;
      ShapeableImageView featuredStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredStoryImage == null) {
        break missingId;
      }

      id = R.id.ll_featured_story_desc;
      ConstraintLayout featuredStoryDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredStoryDescLayout == null) {
        break missingId;
      }

      id = R.id.rv_medium_stories;
      RecyclerView mediumStories = ViewBindings.findChildViewById(rootView, id);
      if (mediumStories == null) {
        break missingId;
      }

      id = R.id.rv_thumbnail_stories;
      RecyclerView thumbnailStories = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailStories == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_featured_story_desc;
      HtmlTextView featuredStoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (featuredStoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_featured_story_title;
      TextView featuredStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredStoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View flagBinding = ViewBindings.findChildViewById(rootView, id);
      if (flagBinding == null) {
        break missingId;
      }
      // Reached only once tv_flag is found, so TagsBinding.bind gets a non-null view. An exception
      // from it propagates as is and does not go through the missing-ID message below.
      TagsBinding binding_flagBinding = TagsBinding.bind(flagBinding);

      // featuredRoot fills both the first argument (the root) and the fourth (featuredRoot).
      return new FeaturedStoriesBinding2(featuredRoot, featuredStory, flag,
          featuredRoot, secondaryStory, guideline, featuredStoryImage, featuredStoryDescLayout,
          mediumStories, thumbnailStories, timeInfoView, featuredStoryDesc, featuredStoryTitle,
          binding_flagBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
