/*
 * Binds a layout rooted at a ConstraintLayout with many required children. Three included
 * sub-layouts are kept as binding objects (one ImageGalleryBinding and two FlagBinding4) rather
 * than as raw views. bind walks the IDs in a fixed order and keeps the current one in id; the
 * first lookup that returns null breaks out of the labeled block, and the method throws with that
 * ID's resource name. On success, every child, nested binding and the cast root go to the
 * constructor, whose public final fields callers then read directly.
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

import com.mibefen.sdk.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ArticleGalleryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Barrier barrier;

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
   * Holds the binding built from the view found under image_gallery, not that view itself.
   */
  public final ImageGalleryBinding imageGallery;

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
   * Both flag fields hold FlagBinding4 objects rather than views, so the include's children are
   * reached through them.
   */
  public final FlagBinding4 tvFlag;

  public final FlagBinding4 tvFlagGalleryStory;

  public final TextView tvGalleryTitle;

  public final TextView tvTitle;

  public final Guideline verticalDividerGuideline;

  public final ArticleEmbedWebView wvContent;

  /**
   * Several parameters share a type: five ConstraintLayouts counting the root, three FrameLayouts,
   * three AppCompatImageViews, three RecyclerViews, and two each of View, TimeInfoView,
   * FlagBinding4 and TextView. The compiler therefore will not catch two swapped arguments, and
   * the call in bind must follow this exact order. Nothing is checked here, so the fields hold
   * whatever is passed, null included.
   */
  public ArticleGalleryBinding(ConstraintLayout rootView, Barrier barrier,
      ConstraintLayout clHeaderGalleryStory, ConstraintLayout clHeaderStory,
      ConstraintLayout clHeaderStoryParent, ConstraintLayout clHeaderVideo,
      FrameLayout contentView, LinearLayout dividerVertical,
      FrameLayout dockingWindowHolder, FrameLayout flGalleryFlag,
      AppCompatImageView icPlay, AppCompatImageView icPlayYt,
      ImageGalleryBinding imageGallery, ShapeableImageView ivImage,
      AppCompatImageView ivOptions, View recyclerDivider,
      View recyclerDivider2, RecyclerView rvThumbnailStories,
      RecyclerView rvTopStories, RecyclerView rvTopStories2,
      TimeInfoView timeInfoView, TimeInfoView timeInfoView2,
      FlagBinding4 tvFlag, FlagBinding4 tvFlagGalleryStory,
      TextView tvGalleryTitle, TextView tvTitle,
      Guideline verticalDividerGuideline, ArticleEmbedWebView wvContent) {
    this.rootView = rootView;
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

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing ID. A rootView that is not a
   * ConstraintLayout fails with ClassCastException at the final cast, even when every child is
   * found.
   */
  public static ArticleGalleryBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the return and reach the shared throw below
    // with a single break. Java keeps labels and local variables in separate namespaces, so the
    // String named missingId after the block does not clash with this label.
    missingId: {
      // Because of the import, a bare R here means the com.mibefen.sdk class. Only this ID and
      // tv_title use it; every other ID is qualified with com.zennoren.R. Keep that
      // qualification when adding views, since a bare R.id name refers to the com.mibefen.sdk
      // class.
      id = R.id.barrier;
      // Barrier is a ConstraintLayout helper but still a View subclass, so the same lookup finds
      // it like any other child.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = com.zennoren.R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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
      // The include is looked up as a plain View because only its binding is kept; the typed
      // children come from ImageGalleryBinding.bind.
      View imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. If a later ID is missing, the method throws
      // after this nested binding already exists, and the binding is discarded with the exception.
      // Any exception from ImageGalleryBinding.bind itself propagates unchanged and does not pass
      // through the missingId message below.
      ImageGalleryBinding binding_imageGallery = ImageGalleryBinding.bind(imageGallery);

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

      id = com.zennoren.R.id.recycler_divider;
      // Both recycler dividers are kept as plain Views, so any View subclass satisfies these two
      // lookups.
      View recyclerDivider = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDivider == null) {
        break missingId;
      }

      id = com.zennoren.R.id.recycler_divider_2;
      View recyclerDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDivider2 == null) {
        break missingId;
      }

      id = com.zennoren.R.id.rv_thumbnail_stories;
      RecyclerView rvThumbnailStories = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnailStories == null) {
        break missingId;
      }

      id = com.zennoren.R.id.rv_top_stories;
      RecyclerView rvTopStories = ViewBindings.findChildViewById(rootView, id);
      if (rvTopStories == null) {
        break missingId;
      }

      id = com.zennoren.R.id.rv_top_stories_2;
      RecyclerView rvTopStories2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTopStories2 == null) {
        break missingId;
      }

      id = com.zennoren.R.id.time_info_view;
      // The generic lookup result is assigned to TimeInfoView, so the view under this ID must be
      // that class or a subclass. Otherwise ClassCastException is thrown here instead of the
      // missing-view error.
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
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // Two separate FlagBinding4 instances are made, one per include. tv_flag and
      // tv_flag_gallery_story are each looked up and bound on their own.
      FlagBinding4 binding_tvFlag = FlagBinding4.bind(tvFlag);

      id = com.zennoren.R.id.tv_flag_gallery_story;
      View tvFlagGalleryStory = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagGalleryStory == null) {
        break missingId;
      }
      FlagBinding4 binding_tvFlagGalleryStory = FlagBinding4.bind(tvFlagGalleryStory);

      id = com.zennoren.R.id.tv_gallery_title;
      TextView tvGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryTitle == null) {
        break missingId;
      }

      // This is the second ID read from the com.mibefen.sdk R class through the import.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zennoren.R.id.vertical_divider_guideline;
      Guideline verticalDividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerGuideline == null) {
        break missingId;
      }

      id = com.zennoren.R.id.wv_content;
      // The view under wv_content must be an ArticleEmbedWebView or a subclass. A plain WebView
      // would be found but fail with ClassCastException at this assignment.
      ArticleEmbedWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The arguments must match the constructor order exactly. The three binding_ locals go where
      // the constructor expects nested bindings, and rootView is cast to ConstraintLayout only
      // here.
      return new ArticleGalleryBinding((ConstraintLayout) rootView, barrier, clHeaderGalleryStory,
          clHeaderStory, clHeaderStoryParent, clHeaderVideo, contentView, dividerVertical,
          dockingWindowHolder, flGalleryFlag, icPlay, icPlayYt, binding_imageGallery, ivImage,
          ivOptions, recyclerDivider, recyclerDivider2, rvThumbnailStories, rvTopStories,
          rvTopStories2, timeInfoView, timeInfoView2, binding_tvFlag, binding_tvFlagGalleryStory,
          tvGalleryTitle, tvTitle, verticalDividerGuideline, wvContent);
    }
    // id still holds the ID from the failed step. For example, if rv_top_stories_2 is missing, id
    // equals com.zennoren.R.id.rv_top_stories_2, and getResourceName returns its full name in
    // package:type/entry form, ending in id/rv_top_stories_2, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
