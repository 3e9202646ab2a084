/*
 * Holds typed references to every required child of an article screen whose root is a
 * ConstraintLayout, so callers reach views through fields instead of repeated lookups. The static
 * bind method is the only place in this class that builds the object from a view tree. It searches
 * the inflated root for each id in a fixed order, wraps the gallery child and the two tag children
 * in their own bindings, and passes everything to the constructor. If any lookup returns null,
 * bind stops there and throws with the resource name of that first missing id, so it never returns
 * a partial binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ArticleLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  public final ConstraintLayout root;

  public final androidx.constraintlayout.widget.Barrier barrier;

  public final ConstraintLayout clHeaderGalleryStory;

  public final ConstraintLayout clHeaderStory;

  public final ConstraintLayout clHeaderStoryParent;

  public final ConstraintLayout clHeaderVideo;

  public final FrameLayout contentView;

  public final LinearLayout dividerVertical;

  public final FrameLayout dockingWindowHolder;

  public final FrameLayout flGalleryFlag;

  public final AppCompatImageView icPlay;

  public final AppCompatImageView icPlayYt;

  /**
   * Not a raw view but a nested binding that GalleryBinding5.bind built from the image_gallery
   * child, so the gallery's own children were resolved before this object existed.
   */
  public final GalleryBinding5 imageGallery;

  public final ShapeableImageView ivImage;

  public final AppCompatImageView ivOptions;

  public final View recyclerDivider;

  public final View recyclerDivider2;

  public final RecyclerView rvThumbnailStories;

  public final RecyclerView rvTopStories;

  public final RecyclerView rvTopStories2;

  public final TimeInfoView timeInfoView;

  public final TimeInfoView timeInfoView2;

  /**
   * Nested binding over the tv_flag child, made by TagsBinding.bind; tvFlagGalleryStory below is a
   * separate instance over a different child, so the two never share views.
   */
  public final TagsBinding tvFlag;

  public final TagsBinding tvFlagGalleryStory;

  public final TextView tvGalleryTitle;

  public final TextView tvTitle;

  public final Guideline verticalDividerGuideline;

  public final ArticleEmbedWebView wvContent;

  /**
   * Stores its arguments unchanged with no checks; bind is the path that ensures each one is
   * non-null, so a direct caller must supply real views itself.
   */
  public ArticleLayoutBinding(ConstraintLayout root, Barrier barrier,
      ConstraintLayout clHeaderGalleryStory, ConstraintLayout clHeaderStory,
      ConstraintLayout clHeaderStoryParent, ConstraintLayout clHeaderVideo,
      FrameLayout contentView, LinearLayout dividerVertical, FrameLayout dockingWindowHolder,
      FrameLayout flGalleryFlag, AppCompatImageView icPlay, AppCompatImageView icPlayYt,
      GalleryBinding5 imageGallery, ShapeableImageView ivImage, AppCompatImageView ivOptions,
      View recyclerDivider, View recyclerDivider2, RecyclerView rvThumbnailStories,
      RecyclerView rvTopStories, RecyclerView rvTopStories2, TimeInfoView timeInfoView,
      TimeInfoView timeInfoView2, TagsBinding tvFlag, TagsBinding tvFlagGalleryStory,
      TextView tvGalleryTitle, TextView tvTitle, Guideline verticalDividerGuideline,
      ArticleEmbedWebView wvContent) {
    this.root = root;
    this.barrier = barrier;
    this.clHeaderGalleryStory = clHeaderGalleryStory;
    this.clHeaderStory = clHeaderStory;
    this.clHeaderStoryParent = clHeaderStoryParent;
    this.clHeaderVideo = clHeaderVideo;
    this.contentView = contentView;
    this.dividerVertical = dividerVertical;
    this.dockingWindowHolder = dockingWindowHolder;
    this.flGalleryFlag = flGalleryFlag;
    this.icPlay = icPlay;
    this.icPlayYt = icPlayYt;
    this.imageGallery = imageGallery;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.recyclerDivider = recyclerDivider;
    this.recyclerDivider2 = recyclerDivider2;
    this.rvThumbnailStories = rvThumbnailStories;
    this.rvTopStories = rvTopStories;
    this.rvTopStories2 = rvTopStories2;
    this.timeInfoView = timeInfoView;
    this.timeInfoView2 = timeInfoView2;
    this.tvFlag = tvFlag;
    this.tvFlagGalleryStory = tvFlagGalleryStory;
    this.tvGalleryTitle = tvGalleryTitle;
    this.tvTitle = tvTitle;
    this.verticalDividerGuideline = verticalDividerGuideline;
    this.wvContent = wvContent;
  }

  /**
   * Looks up each required child with ViewBindings.findChildViewById, which searches the children
   * of rootView and their descendants. The lookups run in field order. Example: if cl_header_story
   * is absent, the barrier and cl_header_gallery_story lookups succeed, the third returns null,
   * missingId takes that id and the block is left, so none of the later lookups or nested binds
   * run.
   */
  public static ArticleLayoutBinding bind(View rootView) {
    // Assigned once on each failing path just before its break, which is what lets it stay final;
    // the success path returns from inside the block and never reads it.
    final int missingId;
    // Labeled block used as a single exit for failures: each branch either breaks or reaches the
    // return, so the code after the block runs only after a break.
    missingId: {
      int id;
      // Unlike most ids here, this one comes from a separate R class; the title id further down
      // does too.
      id = com.mibefen.sdk.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.cl_header_gallery_story;
      ConstraintLayout clHeaderGalleryStory = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderGalleryStory == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.cl_header_story;
      ConstraintLayout clHeaderStory = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderStory == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.cl_header_story_parent;
      ConstraintLayout clHeaderStoryParent = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderStoryParent == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.cl_header_video;
      ConstraintLayout clHeaderVideo = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderVideo == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.divider_vertical;
      LinearLayout dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.docking_window_holder;
      FrameLayout dockingWindowHolder = ViewBindings.findChildViewById(rootView, id);
      if (dockingWindowHolder == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.fl_gallery_flag;
      FrameLayout flGalleryFlag = ViewBindings.findChildViewById(rootView, id);
      if (flGalleryFlag == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.ic_play_yt;
      AppCompatImageView icPlayYt = ViewBindings.findChildViewById(rootView, id);
      if (icPlayYt == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.image_gallery;
      // Fetched as a plain View because only its nested binding is kept; the null check runs
      // first, so GalleryBinding5.bind never receives null.
      View imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        missingId = id;
        break missingId;
      }
      // Whatever GalleryBinding5.bind does about its own missing children happens here, before any
      // of the remaining lookups in this method run.
      GalleryBinding5 binding_imageGallery = GalleryBinding5.bind(imageGallery);

      id = R.NavIds.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.recycler_divider;
      View recyclerDivider = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDivider == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.recycler_divider_2;
      View recyclerDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDivider2 == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.rv_thumbnail_stories;
      RecyclerView rvThumbnailStories = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnailStories == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.rv_top_stories;
      RecyclerView rvTopStories = ViewBindings.findChildViewById(rootView, id);
      if (rvTopStories == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.rv_top_stories_2;
      RecyclerView rvTopStories2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTopStories2 == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.time_info_view2;
      TimeInfoView timeInfoView2 = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView2 == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.tv_flag;
      // Same pattern as the gallery: a plain View that is checked for null and then wrapped by
      // TagsBinding.bind.
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        missingId = id;
        break missingId;
      }
      TagsBinding binding_tvFlag = TagsBinding.bind(tvFlag);

      id = R.NavIds.tv_flag_gallery_story;
      View tvFlagGalleryStory = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagGalleryStory == null) {
        missingId = id;
        break missingId;
      }
      TagsBinding binding_tvFlagGalleryStory = TagsBinding.bind(tvFlagGalleryStory);

      id = R.NavIds.tv_gallery_title;
      TextView tvGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryTitle == null) {
        missingId = id;
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.vertical_divider_guideline;
      Guideline verticalDividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerGuideline == null) {
        missingId = id;
        break missingId;
      }

      id = R.NavIds.wv_content;
      ArticleEmbedWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        missingId = id;
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so bind must be given the layout's root itself;
      // another view type throws ClassCastException here, after every lookup has already
      // succeeded. The nested bindings go in where the raw views would otherwise be.
      return new ArticleLayoutBinding((ConstraintLayout) rootView, barrier, clHeaderGalleryStory, clHeaderStory, clHeaderStoryParent, clHeaderVideo, contentView, dividerVertical, dockingWindowHolder, flGalleryFlag, icPlay, icPlayYt, binding_imageGallery, ivImage, ivOptions, recyclerDivider, recyclerDivider2, rvThumbnailStories, rvTopStories, rvTopStories2, timeInfoView, timeInfoView2, binding_tvFlag, binding_tvFlagGalleryStory, tvGalleryTitle, tvTitle, verticalDividerGuideline, wvContent);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of a bare number.
    String resourceName = rootView.getResources().getResourceName(missingId);
    // For the case traced above, the message ends with the resource name of cl_header_story.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
