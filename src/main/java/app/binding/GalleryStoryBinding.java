/*
 * Binds a ConstraintLayout-rooted view tree to typed fields, so callers can reach its two dozen
 * child views without repeated lookups. The static bind method is the entry point. It searches the
 * tree once for each required id and stops at the first id that yields nothing, reporting that id
 * by resource name. Otherwise it passes every found view to the constructor. Three of the children
 * are wrapped in nested binding objects, each built by its own bind method before construction.
 * After bind returns, the instance only holds references, and getRoot hands back the same view
 * that was passed in.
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

import com.mibefen.sdk.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

public final class GalleryStoryBinding implements ViewBinding {
  /**
   * The tree's root as passed to bind, kept with its ConstraintLayout type so getRoot can return
   * it without a cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout galleryStoryHeader;

  @NonNull
  public final ConstraintLayout storyHeader;

  @NonNull
  public final ConstraintLayout storyHeaderParent;

  @NonNull
  public final ConstraintLayout videoHeader;

  @NonNull
  public final LinearLayout dividerVertical;

  @NonNull
  public final FrameLayout dockingWindowHolder;

  @NonNull
  public final FrameLayout galleryFlag;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView youtubePlayIcon;

  /**
   * Holds the nested binding that GalleryBinding4.bind built from the view found at image_gallery,
   * not that raw view.
   */
  @NonNull
  public final GalleryBinding4 galleryImage;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView optionsIcon;

  @NonNull
  public final View recyclerDivider;

  @NonNull
  public final RecyclerView thumbnailStoriesRecycler;

  @NonNull
  public final RecyclerView topStoriesRecycler;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TimeInfoView timeInfoView2;

  /**
   * flag and galleryStoryFlag share the FlagLabelsBinding type but wrap two different views, found
   * at tv_flag and tv_flag_gallery_story.
   */
  @NonNull
  public final FlagLabelsBinding flag;

  @NonNull
  public final FlagLabelsBinding galleryStoryFlag;

  @NonNull
  public final TextView galleryTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline verticalDividerGuideline;

  @NonNull
  public final ArticleEmbedWebView contentWebView;

  /**
   * Stores each argument as given, with no checks. Only bind verifies that every view exists, so
   * code that calls this constructor directly must supply non-null views itself.
   */
  public GalleryStoryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout galleryStoryHeader, @NonNull ConstraintLayout storyHeader,
      @NonNull ConstraintLayout storyHeaderParent, @NonNull ConstraintLayout videoHeader,
      @NonNull LinearLayout dividerVertical, @NonNull FrameLayout dockingWindowHolder,
      @NonNull FrameLayout galleryFlag, @NonNull AppCompatImageView playIcon,
      @NonNull AppCompatImageView youtubePlayIcon, @NonNull GalleryBinding4 galleryImage,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView optionsIcon,
      @NonNull View recyclerDivider, @NonNull RecyclerView thumbnailStoriesRecycler,
      @NonNull RecyclerView topStoriesRecycler, @NonNull TimeInfoView timeInfoView,
      @NonNull TimeInfoView timeInfoView2, @NonNull FlagLabelsBinding flag,
      @NonNull FlagLabelsBinding galleryStoryFlag, @NonNull TextView galleryTitle,
      @NonNull TextView title, @NonNull Guideline verticalDividerGuideline,
      @NonNull ArticleEmbedWebView contentWebView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.galleryStoryHeader = galleryStoryHeader;
    this.storyHeader = storyHeader;
    this.storyHeaderParent = storyHeaderParent;
    this.videoHeader = videoHeader;
    this.dividerVertical = dividerVertical;
    this.dockingWindowHolder = dockingWindowHolder;
    this.galleryFlag = galleryFlag;
    this.playIcon = playIcon;
    this.youtubePlayIcon = youtubePlayIcon;
    this.galleryImage = galleryImage;
    this.image = image;
    this.optionsIcon = optionsIcon;
    this.recyclerDivider = recyclerDivider;
    this.thumbnailStoriesRecycler = thumbnailStoriesRecycler;
    this.topStoriesRecycler = topStoriesRecycler;
    this.timeInfoView = timeInfoView;
    this.timeInfoView2 = timeInfoView2;
    this.flag = flag;
    this.galleryStoryFlag = galleryStoryFlag;
    this.galleryTitle = galleryTitle;
    this.title = title;
    this.verticalDividerGuideline = verticalDividerGuideline;
    this.contentWebView = contentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the root of this layout, because every lookup searches beneath it. The
   * final cast to ConstraintLayout throws ClassCastException if the root is some other type,
   * though only after all lookups have succeeded.
   */
  @NonNull
  public static GalleryStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed null check jumps out of this labeled block. The block otherwise ends in a
    // return, so the code after it runs only after a break.
    missingId: {
      // barrier and tv_title use the imported R class, while the other ids are spelled out with a
      // second package's R class; all of them are searched in the same tree.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.zennoren.R.id.cl_header_gallery_story;
      ConstraintLayout galleryStoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (galleryStoryHeader == null) {
        break missingId;
      }

      id = com.zennoren.R.id.cl_header_story;
      ConstraintLayout storyHeader = ViewBindings.findChildViewById(rootView, id);
      if (storyHeader == null) {
        break missingId;
      }

      id = com.zennoren.R.id.cl_header_story_parent;
      ConstraintLayout storyHeaderParent = ViewBindings.findChildViewById(rootView, id);
      if (storyHeaderParent == null) {
        break missingId;
      }

      id = com.zennoren.R.id.cl_header_video;
      ConstraintLayout videoHeader = ViewBindings.findChildViewById(rootView, id);
      if (videoHeader == null) {
        break missingId;
      }

      id = com.zennoren.R.id.divider_vertical;
      LinearLayout dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = com.zennoren.R.id.docking_window_holder;
      FrameLayout dockingWindowHolder = ViewBindings.findChildViewById(rootView, id);
      if (dockingWindowHolder == null) {
        break missingId;
      }

      id = com.zennoren.R.id.fl_gallery_flag;
      FrameLayout galleryFlag = ViewBindings.findChildViewById(rootView, id);
      if (galleryFlag == null) {
        break missingId;
      }

      id = com.zennoren.R.id.ic_play;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = com.zennoren.R.id.ic_play_yt;
      AppCompatImageView youtubePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayIcon == null) {
        break missingId;
      }

      id = com.zennoren.R.id.image_gallery;
      // Found as a plain View because only its nested binding needs its concrete type. If the view
      // is absent, the break fires before GalleryBinding4.bind is ever called.
      View galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the sequence, so any exception it raises
      // surfaces before the later lookups are tried.
      GalleryBinding4 binding_galleryImage = GalleryBinding4.bind(galleryImage);

      id = com.zennoren.R.id.iv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_options;
      AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = com.zennoren.R.id.recycler_divider;
      // Kept as a plain View because no specific widget type is needed for it.
      View recyclerDivider = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDivider == null) {
        break missingId;
      }

      id = com.zennoren.R.id.rv_thumbnail_stories;
      RecyclerView thumbnailStoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailStoriesRecycler == null) {
        break missingId;
      }

      id = com.zennoren.R.id.rv_top_stories;
      RecyclerView topStoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topStoriesRecycler == null) {
        break missingId;
      }

      id = com.zennoren.R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = com.zennoren.R.id.time_info_view2;
      TimeInfoView timeInfoView2 = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView2 == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_flag;
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }
      // tv_flag and tv_flag_gallery_story each get their own FlagLabelsBinding.bind call, giving
      // two independent binding objects.
      FlagLabelsBinding binding_flag = FlagLabelsBinding.bind(flag);

      id = com.zennoren.R.id.tv_flag_gallery_story;
      View galleryStoryFlag = ViewBindings.findChildViewById(rootView, id);
      if (galleryStoryFlag == null) {
        break missingId;
      }
      FlagLabelsBinding binding_galleryStoryFlag = FlagLabelsBinding.bind(galleryStoryFlag);

      id = com.zennoren.R.id.tv_gallery_title;
      TextView galleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.zennoren.R.id.vertical_divider_guideline;
      Guideline verticalDividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerGuideline == null) {
        break missingId;
      }

      id = com.zennoren.R.id.wv_content;
      ArticleEmbedWebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order, with the three nested bindings taking
      // the place of their raw views.
      return new GalleryStoryBinding((ConstraintLayout) rootView, barrier, galleryStoryHeader,
          storyHeader, storyHeaderParent, videoHeader, dividerVertical, dockingWindowHolder,
          galleryFlag, playIcon, youtubePlayIcon, binding_galleryImage, image, optionsIcon,
          recyclerDivider, thumbnailStoriesRecycler, topStoriesRecycler, timeInfoView, timeInfoView2,
          binding_flag, binding_galleryStoryFlag, galleryTitle, title, verticalDividerGuideline,
          contentWebView);
    }
    // id still holds the value set just before the failing lookup, so the message names the first
    // missing view in lookup order. For example, if barrier and cl_header_gallery_story are found
    // but cl_header_story is not, the break leaves id at cl_header_story. The message then reads
    // "Missing required view with ID:" followed by a name of the form package:id/cl_header_story.
    // Views further down are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises the same exception type, so a caller can tell which view was
    // absent only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
