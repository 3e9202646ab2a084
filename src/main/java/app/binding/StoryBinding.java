/*
 * Binds a story layout with several header containers, a main image, a title and a description, an
 * embedded web view, a list of secondary stories and two flag label blocks. bind resolves
 * twenty-three children by id in a fixed order. Three of them (the image gallery and both flag
 * views) are handed straight to their own nested bind methods, and only the resulting binding
 * objects are kept. The root is stored twice, as rootView and as root.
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

import com.mibefen.sdk.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout clFeaturedStory;

  @NonNull
  public final ConstraintLayout clHeaderGalleryStory;

  @NonNull
  public final ConstraintLayout clHeaderStory;

  @NonNull
  public final ConstraintLayout clHeaderStoryParent;

  @NonNull
  public final ConstraintLayout clHeaderVideo;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final FrameLayout dockingWindowHolder;

  @NonNull
  public final FrameLayout flGalleryFlag;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final AppCompatImageView icPlayYt;

  /**
   * Nested binding built from the view with id image_gallery, so its children are reached through
   * this object rather than as direct fields here.
   */
  @NonNull
  public final ImageGalleryBinding2 imageGallery;

  /**
   * Same object as rootView, set by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final RecyclerView rvSecondaryStories;

  @NonNull
  public final Guideline splitGuideline;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final HtmlTextView tvDescription;

  /**
   * tvFlag and tvFlagGalleryStory share the FlagLabelsBinding type but wrap two separate views,
   * tv_flag and tv_flag_gallery_story.
   */
  @NonNull
  public final FlagLabelsBinding tvFlag;

  @NonNull
  public final FlagLabelsBinding tvFlagGalleryStory;

  @NonNull
  public final TextView tvGalleryTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ArticleEmbedWebView wvContent;

  /**
   * Many parameters share a type: six ConstraintLayout, three AppCompatImageView, and two each of
   * FrameLayout, LinearLayout, TextView and FlagLabelsBinding. Swapped arguments of the same type
   * compile without error, so keep call sites in step with this order.
   */
  public StoryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout clFeaturedStory, @NonNull ConstraintLayout clHeaderGalleryStory,
      @NonNull ConstraintLayout clHeaderStory, @NonNull ConstraintLayout clHeaderStoryParent,
      @NonNull ConstraintLayout clHeaderVideo, @NonNull LinearLayout divider,
      @NonNull FrameLayout dockingWindowHolder, @NonNull FrameLayout flGalleryFlag,
      @NonNull AppCompatImageView icPlay, @NonNull AppCompatImageView icPlayYt,
      @NonNull ImageGalleryBinding2 imageGallery, @NonNull ConstraintLayout root,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivOptions,
      @NonNull RecyclerView rvSecondaryStories, @NonNull Guideline splitGuideline,
      @NonNull TimeInfoView timeInfoView, @NonNull HtmlTextView tvDescription,
      @NonNull FlagLabelsBinding tvFlag, @NonNull FlagLabelsBinding tvFlagGalleryStory,
      @NonNull TextView tvGalleryTitle, @NonNull TextView tvTitle,
      @NonNull ArticleEmbedWebView wvContent) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clFeaturedStory = clFeaturedStory;
    this.clHeaderGalleryStory = clHeaderGalleryStory;
    this.clHeaderStory = clHeaderStory;
    this.clHeaderStoryParent = clHeaderStoryParent;
    this.clHeaderVideo = clHeaderVideo;
    this.divider = divider;
    this.dockingWindowHolder = dockingWindowHolder;
    this.flGalleryFlag = flGalleryFlag;
    this.icPlay = icPlay;
    this.icPlayYt = icPlayYt;
    this.imageGallery = imageGallery;
    this.root = root;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.rvSecondaryStories = rvSecondaryStories;
    this.splitGuideline = splitGuideline;
    this.timeInfoView = timeInfoView;
    this.tvDescription = tvDescription;
    this.tvFlag = tvFlag;
    this.tvFlagGalleryStory = tvFlagGalleryStory;
    this.tvGalleryTitle = tvGalleryTitle;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  /**
   * Returns rootView, which is the same instance as the root field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // barrier and tv_title come from one resource class and every other id from a second one.
      // Each must resolve among this layout's children, or bind throws.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The view with id cl_featured_story is assigned to a LinearLayout. Changing that element's
      // type in the layout breaks this assignment.
      id = com.zennoren.R.id.cl_featured_story;
      LinearLayout clFeaturedStory = ViewBindings.findChildViewById(rootView, id);
      if (clFeaturedStory == null) {
        break missingId;
      }

      id = com.zennoren.R.id.cl_header_gallery_story;
      ConstraintLayout clHeaderGalleryStory = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderGalleryStory == null) {
        break missingId;
      }

      id = com.zennoren.R.id.cl_header_story;
      ConstraintLayout clHeaderStory = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderStory == null) {
        break missingId;
      }

      id = com.zennoren.R.id.cl_header_story_parent;
      ConstraintLayout clHeaderStoryParent = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderStoryParent == null) {
        break missingId;
      }

      id = com.zennoren.R.id.cl_header_video;
      ConstraintLayout clHeaderVideo = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderVideo == null) {
        break missingId;
      }

      id = com.zennoren.R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.zennoren.R.id.docking_window_holder;
      FrameLayout dockingWindowHolder = ViewBindings.findChildViewById(rootView, id);
      if (dockingWindowHolder == null) {
        break missingId;
      }

      id = com.zennoren.R.id.fl_gallery_flag;
      FrameLayout flGalleryFlag = ViewBindings.findChildViewById(rootView, id);
      if (flGalleryFlag == null) {
        break missingId;
      }

      id = com.zennoren.R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = com.zennoren.R.id.ic_play_yt;
      AppCompatImageView icPlayYt = ViewBindings.findChildViewById(rootView, id);
      if (icPlayYt == null) {
        break missingId;
      }

      id = com.zennoren.R.id.image_gallery;
      View imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }
      // The found view goes straight to the nested bind, and only the resulting binding is passed
      // on; the raw View local is not stored.
      ImageGalleryBinding2 binding_imageGallery = ImageGalleryBinding2.bind(imageGallery);

      // The root is cast here, between lookups. A root that is not a ConstraintLayout fails with a
      // ClassCastException before any later id is checked. rootView is cast again at the
      // constructor call.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = com.zennoren.R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = com.zennoren.R.id.rv_secondary_stories;
      RecyclerView rvSecondaryStories = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryStories == null) {
        break missingId;
      }

      id = com.zennoren.R.id.split_guideline;
      // The Guideline is required like any other child, so removing it from the layout makes bind
      // fail.
      Guideline splitGuideline = ViewBindings.findChildViewById(rootView, id);
      if (splitGuideline == null) {
        break missingId;
      }

      id = com.zennoren.R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_description;
      HtmlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_flag;
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // As with the gallery, the found view is wrapped by FlagLabelsBinding.bind, and the wrapper
      // replaces it.
      FlagLabelsBinding binding_tvFlag = FlagLabelsBinding.bind(tvFlag);

      id = com.zennoren.R.id.tv_flag_gallery_story;
      View tvFlagGalleryStory = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagGalleryStory == null) {
        break missingId;
      }
      FlagLabelsBinding binding_tvFlagGalleryStory = FlagLabelsBinding.bind(tvFlagGalleryStory);

      id = com.zennoren.R.id.tv_gallery_title;
      TextView tvGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zennoren.R.id.wv_content;
      ArticleEmbedWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. The cast rootView and root are one object passed
      // twice.
      return new StoryBinding((ConstraintLayout) rootView, barrier, clFeaturedStory,
          clHeaderGalleryStory, clHeaderStory, clHeaderStoryParent, clHeaderVideo, divider,
          dockingWindowHolder, flGalleryFlag, icPlay, icPlayYt, binding_imageGallery, root, ivImage,
          ivOptions, rvSecondaryStories, splitGuideline, timeInfoView, tvDescription, binding_tvFlag,
          binding_tvFlagGalleryStory, tvGalleryTitle, tvTitle, wvContent);
    }
    // id holds the last id tried. If tv_gallery_title is the first absent view, every earlier
    // lookup and all three nested binds have already run, and the message ends in
    // :id/tv_gallery_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
