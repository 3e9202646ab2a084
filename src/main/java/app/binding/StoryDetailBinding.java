/*
 * Holds typed references for a story detail screen whose root is a ConstraintLayout: header areas
 * for story and video, play icons, a docking holder, lists, text views, a web view for the content
 * and an included carousel. bind walks the IDs in a fixed order. Most lookups are required, and a
 * null one ends the walk with a NullPointerException naming that resource. Three views are
 * optional and stay null when absent. The included carousel is bound by its own class, the root
 * also appears as rootLayout, and the constructor only stores what bind found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoryDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is nullable because bind accepts a root without the barrier, so callers must check
   * it before use.
   */
  @Nullable
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clHeaderStory;

  @NonNull
  public final ConstraintLayout clHeaderVideo;

  @NonNull
  public final FrameLayout dockingWindowHolder;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final AppCompatImageView icPlayYt;

  /**
   * This is a nested binding over the included carousel layout, not a raw view.
   */
  @NonNull
  public final CarouselBinding includeDevelopingStories;

  /**
   * This is the same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final LinearLayout llKeyPoints;

  @NonNull
  public final RecyclerView rvThumbnailStories;

  @NonNull
  public final RecyclerView rvTopStories;

  /**
   * This may be null, because bind skips the null check for this ID.
   */
  @Nullable
  public final RelativeLayout rvTopStoriesContainer;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLiveStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackgroundBottom;

  @NonNull
  public final View vLiveStart;

  /**
   * This may be null, as with barrier and rvTopStoriesContainer.
   */
  @Nullable
  public final View view3;

  @NonNull
  public final ArticleEmbedWebView wvContent;

  public StoryDetailBinding(@NonNull ConstraintLayout rootView, @Nullable Barrier barrier,
      @NonNull ConstraintLayout clHeaderStory, @NonNull ConstraintLayout clHeaderVideo,
      @NonNull FrameLayout dockingWindowHolder, @NonNull AppCompatImageView icPlay,
      @NonNull AppCompatImageView icPlayYt, @NonNull CarouselBinding includeDevelopingStories,
      @NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivIndicator, @NonNull AppCompatImageView ivOptions,
      @NonNull LinearLayout llKeyPoints, @NonNull RecyclerView rvThumbnailStories,
      @NonNull RecyclerView rvTopStories, @Nullable RelativeLayout rvTopStoriesContainer,
      @NonNull TextView tvCategory, @NonNull TextView tvLiveStart, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vBackgroundBottom, @NonNull View vLiveStart,
      @Nullable View view3, @NonNull ArticleEmbedWebView wvContent) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clHeaderStory = clHeaderStory;
    this.clHeaderVideo = clHeaderVideo;
    this.dockingWindowHolder = dockingWindowHolder;
    this.icPlay = icPlay;
    this.icPlayYt = icPlayYt;
    this.includeDevelopingStories = includeDevelopingStories;
    this.rootLayout = rootLayout;
    this.ivImage = ivImage;
    this.ivIndicator = ivIndicator;
    this.ivOptions = ivOptions;
    this.llKeyPoints = llKeyPoints;
    this.rvThumbnailStories = rvThumbnailStories;
    this.rvTopStories = rvTopStories;
    this.rvTopStoriesContainer = rvTopStoriesContainer;
    this.tvCategory = tvCategory;
    this.tvLiveStart = tvLiveStart;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vBackgroundBottom = vBackgroundBottom;
    this.vLiveStart = vLiveStart;
    this.view3 = view3;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryDetailBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so on a break id names the failing view. Optional
    // lookups also assign id, but the next required step overwrites it before any check, so the
    // error message never names an optional view.
    int id;
    missingId: {
      // Optional view, absent from some layout variants
      id = R.id.barrier;
      // No null check follows, so a missing barrier leaves null in the field instead of stopping
      // bind.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);

      // From here on most IDs name the app's R class explicitly; only barrier and tv_title come
      // from the imported library R.
      id = com.zennoren.R.id.cl_header_story;
      ConstraintLayout clHeaderStory = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderStory == null) {
        break missingId;
      }

      id = com.zennoren.R.id.cl_header_video;
      ConstraintLayout clHeaderVideo = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderVideo == null) {
        break missingId;
      }

      id = com.zennoren.R.id.docking_window_holder;
      FrameLayout dockingWindowHolder = ViewBindings.findChildViewById(rootView, id);
      if (dockingWindowHolder == null) {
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

      id = com.zennoren.R.id.include_developing_stories;
      View includeDevelopingStories = ViewBindings.findChildViewById(rootView, id);
      if (includeDevelopingStories == null) {
        break missingId;
      }
      // The carousel is bound as soon as its container is found, before the remaining lookups; an
      // exception from that nested bind leaves this method without its missing-ID message.
      CarouselBinding binding_includeDevelopingStories = CarouselBinding.bind(includeDevelopingStories);

      // This is a cast rather than a lookup, so rootLayout is the root itself; a root that is not
      // a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = com.zennoren.R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_indicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = com.zennoren.R.id.ll_key_points;
      LinearLayout llKeyPoints = ViewBindings.findChildViewById(rootView, id);
      if (llKeyPoints == null) {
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

      // Optional view, absent from some layout variants
      id = com.zennoren.R.id.rv_top_stories_container;
      // A null result is kept and passed to the constructor unchanged.
      RelativeLayout rvTopStoriesContainer = ViewBindings.findChildViewById(rootView, id);

      id = com.zennoren.R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_live_start;
      TextView tvLiveStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStart == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // findChildViewById matches on the int alone, so this finds the title only when the layout's
      // view carries this library ID value.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zennoren.R.id.v_background_bottom;
      View vBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundBottom == null) {
        break missingId;
      }

      id = com.zennoren.R.id.v_live_start;
      View vLiveStart = ViewBindings.findChildViewById(rootView, id);
      if (vLiveStart == null) {
        break missingId;
      }

      // Optional view, absent from some layout variants
      id = com.zennoren.R.id.view3;
      // The value is kept even when null; the wvContent lookup that follows reassigns id before
      // any check.
      View view3 = ViewBindings.findChildViewById(rootView, id);

      id = com.zennoren.R.id.wv_content;
      ArticleEmbedWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several share a type
      // (ConstraintLayout, AppCompatImageView, RecyclerView, TextView, View), so a swap would
      // still compile but put the wrong views in the fields.
      return new StoryDetailBinding((ConstraintLayout) rootView, barrier, clHeaderStory,
          clHeaderVideo, dockingWindowHolder, icPlay, icPlayYt, binding_includeDevelopingStories,
          rootLayout, ivImage, ivIndicator, ivOptions, llKeyPoints, rvThumbnailStories, rvTopStories,
          rvTopStoriesContainer, tvCategory, tvLiveStart, tvTime, tvTitle, vBackgroundBottom,
          vLiveStart, view3, wvContent);
    }
    // This is reached only through a break; getResourceName turns the saved int into a
    // package:type/name string, e.g. one ending in :id/wv_content when the web view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
