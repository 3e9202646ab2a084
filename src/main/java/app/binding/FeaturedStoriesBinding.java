/*
 * Binds a featured-stories section. bind walks the root's children by id and casts plain widgets
 * directly. It hands the three included sub-layouts (last_story, thumbnail_story and tv_flag) to
 * their own bind methods, so a view missing inside one of them throws from that nested bind under
 * its own id. Every child is required except the vertical divider guideline, which is looked up
 * last and may be null. The root view is stored twice, as rootView and as containerLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeaturedStoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFeaturedStory;

  @NonNull
  public final ConstraintLayout clFlag;

  @NonNull
  public final ConstraintLayout clLastStory;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout clSecondaryStory;

  @NonNull
  public final ConstraintLayout clThumbnailStory;

  @NonNull
  public final ShapeableImageView ivFeaturedStoryImage;

  /**
   * Holds the nested binding for the included last_story layout rather than a raw view; its
   * getRoot gives the included view itself.
   */
  @NonNull
  public final StoryCardBinding2 lastStory;

  @NonNull
  public final ConstraintLayout llFeaturedStoryDesc;

  @NonNull
  public final RecyclerView rvSecondaryStories;

  /**
   * Nested binding for the included thumbnail_story layout, built by ImageTimeBinding.bind.
   */
  @NonNull
  public final ImageTimeBinding thumbnailStory;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final HtmlTextView tvFeaturedStoryDesc;

  @NonNull
  public final TextView tvFeaturedStoryTitle;

  /**
   * Nested binding for the included tv_flag layout, not a TextView despite the field's type
   * position among text fields.
   */
  @NonNull
  public final TagLabelsBinding tvFlag;

  /**
   * Null whenever the root has no child with vertical_divider_guideline, so callers must check it
   * before use.
   */
  @Nullable
  public final Guideline verticalDividerGuideline;

  /**
   * containerLayout and rootView are separate parameters, but bind passes the same root object for
   * both.
   */
  public FeaturedStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeaturedStory, @NonNull ConstraintLayout clFlag,
      @NonNull ConstraintLayout clLastStory, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout clSecondaryStory, @NonNull ConstraintLayout clThumbnailStory,
      @NonNull ShapeableImageView ivFeaturedStoryImage, @NonNull StoryCardBinding2 lastStory,
      @NonNull ConstraintLayout llFeaturedStoryDesc, @NonNull RecyclerView rvSecondaryStories,
      @NonNull ImageTimeBinding thumbnailStory, @NonNull TimeInfoView timeInfoView,
      @NonNull HtmlTextView tvFeaturedStoryDesc, @NonNull TextView tvFeaturedStoryTitle,
      @NonNull TagLabelsBinding tvFlag, @Nullable Guideline verticalDividerGuideline) {
    this.rootView = rootView;
    this.clFeaturedStory = clFeaturedStory;
    this.clFlag = clFlag;
    this.clLastStory = clLastStory;
    this.containerLayout = containerLayout;
    this.clSecondaryStory = clSecondaryStory;
    this.clThumbnailStory = clThumbnailStory;
    this.ivFeaturedStoryImage = ivFeaturedStoryImage;
    this.lastStory = lastStory;
    this.llFeaturedStoryDesc = llFeaturedStoryDesc;
    this.rvSecondaryStories = rvSecondaryStories;
    this.thumbnailStory = thumbnailStory;
    this.timeInfoView = timeInfoView;
    this.tvFeaturedStoryDesc = tvFeaturedStoryDesc;
    this.tvFeaturedStoryTitle = tvFeaturedStoryTitle;
    this.tvFlag = tvFlag;
    this.verticalDividerGuideline = verticalDividerGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedStoriesBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block; with cl_flag and tv_flag
      // both absent, the error names cl_flag.
      id = R.id.cl_featured_story;
      ConstraintLayout clFeaturedStory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFeaturedStory == null) {
        break missingId;
      }

      id = R.id.cl_flag;
      ConstraintLayout clFlag = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFlag == null) {
        break missingId;
      }

      id = R.id.cl_last_story;
      ConstraintLayout clLastStory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLastStory == null) {
        break missingId;
      }

      // Uses the root itself with no lookup and no id assignment, so no null check is needed; a
      // root of another class throws ClassCastException here, after the first three lookups have
      // already passed.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.cl_secondary_story;
      ConstraintLayout clSecondaryStory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSecondaryStory == null) {
        break missingId;
      }

      id = R.id.cl_thumbnail_story;
      ConstraintLayout clThumbnailStory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clThumbnailStory == null) {
        break missingId;
      }

      id = R.id.iv_featured_story_image;
      ShapeableImageView ivFeaturedStoryImage =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedStoryImage == null) {
        break missingId;
      }

      id = R.id.last_story;
      // Kept as a plain View because this id marks an included layout whose root type
      // StoryCardBinding2.bind handles.
      View lastStory = ViewBindings.findChildViewById(rootView, id);
      if (lastStory == null) {
        break missingId;
      }
      // The nested bind runs at once; if a view inside last_story is missing, its exception leaves
      // from here and the ids after this one are never checked.
      StoryCardBinding2 binding_lastStory = StoryCardBinding2.bind(lastStory);

      id = R.id.ll_featured_story_desc;
      ConstraintLayout llFeaturedStoryDesc = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeaturedStoryDesc == null) {
        break missingId;
      }

      id = R.id.rv_secondary_stories;
      RecyclerView rvSecondaryStories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryStories == null) {
        break missingId;
      }

      id = R.id.thumbnail_story;
      // Also kept as a plain View and handed to ImageTimeBinding.bind, which decides how to read
      // the included layout.
      View thumbnailStory = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailStory == null) {
        break missingId;
      }
      // A failure inside this nested bind stops the walk before time_info_view and the later ids
      // are looked up.
      ImageTimeBinding binding_thumbnailStory = ImageTimeBinding.bind(thumbnailStory);

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = (TimeInfoView) ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_featured_story_desc;
      // A view under this id that is not an HtmlTextView throws ClassCastException rather than
      // reaching the missing-id path.
      HtmlTextView tvFeaturedStoryDesc = (HtmlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedStoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_featured_story_title;
      TextView tvFeaturedStoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedStoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // Third nested binding; an error raised inside TagLabelsBinding.bind comes out here before
      // the optional guideline lookup.
      TagLabelsBinding binding_tvFlag = TagLabelsBinding.bind(tvFlag);

      // Optional view, may be null.
      Guideline verticalDividerGuideline = (Guideline) ViewBindings.findChildViewById(rootView,
          R.id.vertical_divider_guideline);

      // containerLayout, which is the root, fills both the rootView and the containerLayout slots.
      return new FeaturedStoriesBinding(containerLayout, clFeaturedStory, clFlag,
          clLastStory, containerLayout, clSecondaryStory, clThumbnailStory, ivFeaturedStoryImage,
          binding_lastStory, llFeaturedStoryDesc, rvSecondaryStories, binding_thumbnailStory,
          timeInfoView, tvFeaturedStoryDesc, tvFeaturedStoryTitle, binding_tvFlag,
          verticalDividerGuideline);
    }
    // Only absent direct lookups reach this line; for example, a missing rv_secondary_stories
    // gives a message ending ":id/rv_secondary_stories".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
