/*
 * Holds direct references to the views of a layout with a ConstraintLayout root, so callers can
 * reach them without repeated lookups. The static bind method walks rootView's descendants in a
 * fixed order and resolves each id. It wraps five included sub-layouts in their own binding
 * objects, then passes every result to the constructor. getRoot hands the root back for attaching.
 * If a required view is absent, bind stops at the first one missing and throws a
 * NullPointerException naming that id, so it never returns a partly filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding; getRoot is the entry point that code written against ViewBinding uses.
 */
public final class StoryDetailBinding2 implements ViewBinding {
  /**
   * The same object as rootLayout: bind casts rootView to ConstraintLayout and passes that root
   * for both fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clHeaderGalleryStory;

  @NonNull
  public final ConstraintLayout clHeaderNormalStory;

  @NonNull
  public final ConstraintLayout clHeaderStory;

  @NonNull
  public final ConstraintLayout clHeaderVideoStory;

  @NonNull
  public final LinearLayout clMediaContainer;

  @NonNull
  public final ConstraintLayout clVideoLive;

  @NonNull
  public final View dividerHorizontal1;

  @NonNull
  public final View dividerHorizontal2;

  @NonNull
  public final LinearLayout dividerVertical;

  @NonNull
  public final FrameLayout dockingWindowHolder;

  @NonNull
  public final FrameLayout flGalleryFlag;

  @NonNull
  public final FrameLayout flVideoFlag;

  @NonNull
  public final ConstraintLayout headerStoryParent;

  /**
   * A nested binding for an included layout, built by that layout's own bind on the include's root
   * view; the inner views are reached through its fields.
   */
  @NonNull
  public final ImageGalleryBinding imageGallery;

  @NonNull
  public final DevelopingStoriesBinding includeDevelopingStories;

  /**
   * Not found by id: bind assigns the root view itself here, because the lookup helper searches
   * only below rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivNormalImage;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivVideoImage;

  @NonNull
  public final RecyclerView rvGridStories;

  @NonNull
  public final RecyclerView rvListStories;

  @NonNull
  public final RecyclerView rvTopStories;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final HtmlTextView tvDescription;

  /**
   * Holds a TagsBinding rather than a view; tvFlagVideoStory below is bound the same way, while
   * tvNormalStoryFlag uses FlagLabelsBinding.
   */
  @NonNull
  public final TagsBinding tvFlagGalleryStory;

  @NonNull
  public final TagsBinding tvFlagVideoStory;

  @NonNull
  public final TextView tvGalleryTitle;

  @NonNull
  public final TextView tvLiveStart;

  @NonNull
  public final FlagLabelsBinding tvNormalStoryFlag;

  @NonNull
  public final TextView tvNormalStoryTitle;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final Guideline verticalDividerGuideline;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ArticleEmbedWebView wvContent;

  public StoryDetailBinding2(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clHeaderGalleryStory,
      @NonNull ConstraintLayout clHeaderNormalStory, @NonNull ConstraintLayout clHeaderStory,
      @NonNull ConstraintLayout clHeaderVideoStory, @NonNull LinearLayout clMediaContainer,
      @NonNull ConstraintLayout clVideoLive, @NonNull View dividerHorizontal1,
      @NonNull View dividerHorizontal2, @NonNull LinearLayout dividerVertical,
      @NonNull FrameLayout dockingWindowHolder, @NonNull FrameLayout flGalleryFlag,
      @NonNull FrameLayout flVideoFlag, @NonNull ConstraintLayout headerStoryParent,
      @NonNull ImageGalleryBinding imageGallery,
      @NonNull DevelopingStoriesBinding includeDevelopingStories,
      @NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView ivNormalImage,
      @NonNull AppCompatImageView ivPlay, @NonNull ShapeableImageView ivVideoImage,
      @NonNull RecyclerView rvGridStories, @NonNull RecyclerView rvListStories,
      @NonNull RecyclerView rvTopStories, @NonNull TimeInfoView timeInfoView,
      @NonNull HtmlTextView tvDescription, @NonNull TagsBinding tvFlagGalleryStory,
      @NonNull TagsBinding tvFlagVideoStory, @NonNull TextView tvGalleryTitle,
      @NonNull TextView tvLiveStart, @NonNull FlagLabelsBinding tvNormalStoryFlag,
      @NonNull TextView tvNormalStoryTitle, @NonNull TextView tvVideoTitle,
      @NonNull Guideline verticalDividerGuideline, @NonNull ConstraintLayout videoContainer,
      @NonNull ArticleEmbedWebView wvContent) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clHeaderGalleryStory = clHeaderGalleryStory;
    this.clHeaderNormalStory = clHeaderNormalStory;
    this.clHeaderStory = clHeaderStory;
    this.clHeaderVideoStory = clHeaderVideoStory;
    this.clMediaContainer = clMediaContainer;
    this.clVideoLive = clVideoLive;
    this.dividerHorizontal1 = dividerHorizontal1;
    this.dividerHorizontal2 = dividerHorizontal2;
    this.dividerVertical = dividerVertical;
    this.dockingWindowHolder = dockingWindowHolder;
    this.flGalleryFlag = flGalleryFlag;
    this.flVideoFlag = flVideoFlag;
    this.headerStoryParent = headerStoryParent;
    this.imageGallery = imageGallery;
    this.includeDevelopingStories = includeDevelopingStories;
    this.rootLayout = rootLayout;
    this.ivNormalImage = ivNormalImage;
    this.ivPlay = ivPlay;
    this.ivVideoImage = ivVideoImage;
    this.rvGridStories = rvGridStories;
    this.rvListStories = rvListStories;
    this.rvTopStories = rvTopStories;
    this.timeInfoView = timeInfoView;
    this.tvDescription = tvDescription;
    this.tvFlagGalleryStory = tvFlagGalleryStory;
    this.tvFlagVideoStory = tvFlagVideoStory;
    this.tvGalleryTitle = tvGalleryTitle;
    this.tvLiveStart = tvLiveStart;
    this.tvNormalStoryFlag = tvNormalStoryFlag;
    this.tvNormalStoryTitle = tvNormalStoryTitle;
    this.tvVideoTitle = tvVideoTitle;
    this.verticalDividerGuideline = verticalDividerGuideline;
    this.videoContainer = videoContainer;
    this.wvContent = wvContent;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path. Reaching the return means every required lookup succeeded.
    missingId: {
      // Barrier and Guideline are views in the hierarchy, so they are looked up like any other
      // child. This id constant comes from com.mibefen.sdk.R.
      id = com.mibefen.sdk.R.id.barrier;
      // findChildViewById is generic, so assigning its result to Barrier inserts a cast: a view
      // with this id but another class throws ClassCastException instead of yielding null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_header_gallery_story;
      ConstraintLayout clHeaderGalleryStory = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderGalleryStory == null) {
        break missingId;
      }

      id = R.id.cl_header_normal_story;
      ConstraintLayout clHeaderNormalStory = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderNormalStory == null) {
        break missingId;
      }

      id = R.id.cl_header_story;
      ConstraintLayout clHeaderStory = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderStory == null) {
        break missingId;
      }

      id = R.id.cl_header_video_story;
      ConstraintLayout clHeaderVideoStory = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderVideoStory == null) {
        break missingId;
      }

      id = R.id.cl_media_container;
      LinearLayout clMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMediaContainer == null) {
        break missingId;
      }

      id = R.id.cl_video_live;
      ConstraintLayout clVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (clVideoLive == null) {
        break missingId;
      }

      id = R.id.divider_horizontal1;
      View dividerHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal1 == null) {
        break missingId;
      }

      id = R.id.divider_horizontal2;
      View dividerHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal2 == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      LinearLayout dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.docking_window_holder;
      FrameLayout dockingWindowHolder = ViewBindings.findChildViewById(rootView, id);
      if (dockingWindowHolder == null) {
        break missingId;
      }

      id = R.id.fl_gallery_flag;
      FrameLayout flGalleryFlag = ViewBindings.findChildViewById(rootView, id);
      if (flGalleryFlag == null) {
        break missingId;
      }

      id = R.id.fl_video_flag;
      FrameLayout flVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (flVideoFlag == null) {
        break missingId;
      }

      id = R.id.header_story_parent;
      ConstraintLayout headerStoryParent = ViewBindings.findChildViewById(rootView, id);
      if (headerStoryParent == null) {
        break missingId;
      }

      id = R.id.image_gallery;
      View imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }
      // The child binding is built as soon as its include is found. If that bind finds a view
      // missing, its exception leaves this method before the remaining lookups run.
      ImageGalleryBinding binding_imageGallery = ImageGalleryBinding.bind(imageGallery);

      id = R.id.include_developing_stories;
      View includeDevelopingStories = ViewBindings.findChildViewById(rootView, id);
      if (includeDevelopingStories == null) {
        break missingId;
      }
      DevelopingStoriesBinding binding_includeDevelopingStories = DevelopingStoriesBinding.bind(includeDevelopingStories);

      // The root is cast rather than looked up, since the lookup searches only the children of
      // rootView and their subtrees. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the fifteen lookups above have already run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_normal_image;
      ShapeableImageView ivNormalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      ShapeableImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.rv_grid_stories;
      RecyclerView rvGridStories = ViewBindings.findChildViewById(rootView, id);
      if (rvGridStories == null) {
        break missingId;
      }

      id = R.id.rv_list_stories;
      RecyclerView rvListStories = ViewBindings.findChildViewById(rootView, id);
      if (rvListStories == null) {
        break missingId;
      }

      id = R.id.rv_top_stories;
      RecyclerView rvTopStories = ViewBindings.findChildViewById(rootView, id);
      if (rvTopStories == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HtmlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_flag_gallery_story;
      View tvFlagGalleryStory = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagGalleryStory == null) {
        break missingId;
      }
      // Both flag includes go through the same TagsBinding.bind, so each include must contain
      // every id that binding requires.
      TagsBinding binding_tvFlagGalleryStory = TagsBinding.bind(tvFlagGalleryStory);

      id = R.id.tv_flag_video_story;
      View tvFlagVideoStory = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagVideoStory == null) {
        break missingId;
      }
      TagsBinding binding_tvFlagVideoStory = TagsBinding.bind(tvFlagVideoStory);

      id = R.id.tv_gallery_title;
      TextView tvGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_start;
      TextView tvLiveStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStart == null) {
        break missingId;
      }

      id = R.id.tv_normal_story_flag;
      View tvNormalStoryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalStoryFlag == null) {
        break missingId;
      }
      // The normal-story flag uses FlagLabelsBinding, while the gallery and video flags use TagsBinding.
      // The include under this id must contain the views FlagLabelsBinding.bind requires.
      FlagLabelsBinding binding_tvNormalStoryFlag = FlagLabelsBinding.bind(tvNormalStoryFlag);

      id = R.id.tv_normal_story_title;
      TextView tvNormalStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalStoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.vertical_divider_guideline;
      Guideline verticalDividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerGuideline == null) {
        break missingId;
      }

      // Another id taken from com.mibefen.sdk.R rather than the app's R.
      id = com.mibefen.sdk.R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.wv_content;
      ArticleEmbedWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // All lookups succeeded. rootView is cast again for the rootView field while rootLayout
      // holds the same object.
      return new StoryDetailBinding2((ConstraintLayout) rootView, barrier, clHeaderGalleryStory,
          clHeaderNormalStory, clHeaderStory, clHeaderVideoStory, clMediaContainer, clVideoLive,
          dividerHorizontal1, dividerHorizontal2, dividerVertical, dockingWindowHolder,
          flGalleryFlag, flVideoFlag, headerStoryParent, binding_imageGallery,
          binding_includeDevelopingStories, rootLayout, ivNormalImage, ivPlay, ivVideoImage,
          rvGridStories, rvListStories, rvTopStories, timeInfoView, tvDescription,
          binding_tvFlagGalleryStory, binding_tvFlagVideoStory, tvGalleryTitle, tvLiveStart,
          binding_tvNormalStoryFlag, tvNormalStoryTitle, tvVideoTitle, verticalDividerGuideline,
          videoContainer, wvContent);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    // getResourceName returns the full package:type/entry form. For example, a missing
    // tv_live_start gives a message ending in id/tv_live_start after its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here at bind time, rather than leaving a null field
    // to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
