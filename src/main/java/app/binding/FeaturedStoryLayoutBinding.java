/*
 * Binds an already inflated featured-story view tree. bind looks up each required child in a fixed
 * order, wraps the tv_flag child in a nested TagsBinding, and builds a holder with final fields;
 * getRoot returns the top-level ConstraintLayout. The first required view that cannot be found
 * stops the lookups and raises an exception naming its resource id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the featured story layout. guideline is the only nullable field, and flagBinding wraps
 * the tv_flag view in its own TagsBinding.
 */
public final class FeaturedStoryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout featuredStory;

  @NonNull
  public final ConstraintLayout flag;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout secondaryStory;

  /**
   * Null whenever no guideline with that id sits under the root, so callers must test it before
   * use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final ShapeableImageView featuredImage;

  @NonNull
  public final ConstraintLayout featuredDescriptionContainer;

  @NonNull
  public final RecyclerView mediumStories;

  @NonNull
  public final RecyclerView thumbnailStories;

  @NonNull
  public final TimeInfoView timeInfo;

  @NonNull
  public final HtmlTextView featuredDescription;

  @NonNull
  public final TextView featuredTitle;

  /**
   * The tv_flag view is reached only through this nested binding; this class keeps no separate
   * field for it.
   */
  @NonNull
  public final TagsBinding flagBinding;

  public FeaturedStoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout featuredStory, @NonNull ConstraintLayout flag,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout secondaryStory,
      @Nullable Guideline guideline, @NonNull AppCompatImageView backgroundImage,
      @NonNull ShapeableImageView featuredImage,
      @NonNull ConstraintLayout featuredDescriptionContainer, @NonNull RecyclerView mediumStories,
      @NonNull RecyclerView thumbnailStories, @NonNull TimeInfoView timeInfo,
      @NonNull HtmlTextView featuredDescription, @NonNull TextView featuredTitle,
      @NonNull TagsBinding flagBinding) {
    this.rootView = rootView;
    this.featuredStory = featuredStory;
    this.flag = flag;
    this.container = container;
    this.secondaryStory = secondaryStory;
    this.guideline = guideline;
    this.backgroundImage = backgroundImage;
    this.featuredImage = featuredImage;
    this.featuredDescriptionContainer = featuredDescriptionContainer;
    this.mediumStories = mediumStories;
    this.thumbnailStories = thumbnailStories;
    this.timeInfo = timeInfo;
    this.featuredDescription = featuredDescription;
    this.featuredTitle = featuredTitle;
    this.flagBinding = flagBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedStoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception.
    // Each break follows an assignment to id, so the message always names the lookup that just
    // failed.
    missingId: {
      id = R.id.cl_featured_story;
      // The cast throws ClassCastException if the view under this id is of another class; that
      // error is not turned into the missing-view exception.
      ConstraintLayout featuredStory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (featuredStory == null) {
        break missingId;
      }

      id = R.id.cl_flag;
      ConstraintLayout flag = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // container is the root view itself, cast again, so container and rootView are the same
      // object and need no lookup. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cl_secondary_story;
      ConstraintLayout secondaryStory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondaryStory == null) {
        break missingId;
      }

      // Optional view, may be null
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.guideline);

      // The optional guideline lookup above neither sets id nor breaks, so a missing guideline
      // never reaches the exception; id is reassigned here for the next required view.
      id = R.id.iv_bg_secondary;
      AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_featured_story_image;
      ShapeableImageView featuredImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.ll_featured_story_desc;
      ConstraintLayout featuredDescriptionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (featuredDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.rv_medium_stories;
      RecyclerView mediumStories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mediumStories == null) {
        break missingId;
      }

      id = R.id.rv_thumbnail_stories;
      RecyclerView thumbnailStories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailStories == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfo = (TimeInfoView) ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.tv_featured_story_desc;
      HtmlTextView featuredDescription = (HtmlTextView) ViewBindings.findChildViewById(rootView, id);
      if (featuredDescription == null) {
        break missingId;
      }

      id = R.id.tv_featured_story_title;
      TextView featuredTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (featuredTitle == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      // TagsBinding.bind() runs on this view only after it was found. Any exception it throws
      // is not caught here and propagates out of this bind().
      View flagBinding = ViewBindings.findChildViewById(rootView, id);
      if (flagBinding == null) {
        break missingId;
      }
      TagsBinding binding_flagBinding = TagsBinding.bind(flagBinding);

      // Arguments must follow the constructor's parameter order. The root cast cannot fail here
      // because the same cast already succeeded when container was set. The nested TagsBinding is
      // passed in place of the raw tv_flag view.
      return new FeaturedStoryLayoutBinding((ConstraintLayout) rootView, featuredStory, flag,
          container, secondaryStory, guideline, backgroundImage, featuredImage,
          featuredDescriptionContainer, mediumStories, thumbnailStories, timeInfo,
          featuredDescription, featuredTitle, binding_flagBinding);
    }
    // The failure is raised as a NullPointerException with the resource name in its message, so
    // code catching it by type must expect that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
