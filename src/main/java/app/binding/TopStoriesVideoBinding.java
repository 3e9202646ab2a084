/*
 * Binds a top-stories block that combines a header story or video area, two RecyclerViews, a
 * docking holder, play icons, a time info view and an embed web view. bind looks up thirteen
 * required children by id in a fixed order. The first null result ends the search and throws an
 * exception naming that id. The root is cast to ConstraintLayout once and stored both as rootView
 * and as linearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopStoriesVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * Refers to the same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final RecyclerView rvThumbnailStories;

  @NonNull
  public final RecyclerView rvTopStories;

  /**
   * Found under its own id, separate from rv_top_stories, and typed as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rvTopStoriesContainer;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ArticleEmbedWebView, so the layout must use that class for wv_content.
   */
  @NonNull
  public final ArticleEmbedWebView wvContent;

  public TopStoriesVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderStory, @NonNull ConstraintLayout clHeaderVideo,
      @NonNull FrameLayout dockingWindowHolder, @NonNull AppCompatImageView icPlay,
      @NonNull AppCompatImageView icPlayYt, @NonNull ConstraintLayout linearLayout,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivOptions,
      @NonNull RecyclerView rvThumbnailStories, @NonNull RecyclerView rvTopStories,
      @NonNull RelativeLayout rvTopStoriesContainer, @NonNull TimeInfoView timeInfoView,
      @NonNull TextView tvTitle, @NonNull ArticleEmbedWebView wvContent) {
    this.rootView = rootView;
    this.clHeaderStory = clHeaderStory;
    this.clHeaderVideo = clHeaderVideo;
    this.dockingWindowHolder = dockingWindowHolder;
    this.icPlay = icPlay;
    this.icPlayYt = icPlayYt;
    this.linearLayout = linearLayout;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.rvThumbnailStories = rvThumbnailStories;
    this.rvTopStories = rvTopStories;
    this.rvTopStoriesContainer = rvTopStoriesContainer;
    this.timeInfoView = timeInfoView;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopStoriesVideoBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    missingId: {
      // The two header containers are checked first; a layout missing both reports
      // cl_header_story.
      id = R.id.cl_header_story;
      ConstraintLayout clHeaderStory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHeaderStory == null) {
        break missingId;
      }

      id = R.id.cl_header_video;
      ConstraintLayout clHeaderVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHeaderVideo == null) {
        break missingId;
      }

      id = R.id.docking_window_holder;
      FrameLayout dockingWindowHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dockingWindowHolder == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.ic_play_yt;
      AppCompatImageView icPlayYt = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPlayYt == null) {
        break missingId;
      }

      // Casts the root with no lookup and no id update; a root of another class throws
      // ClassCastException after the first five lookups have passed.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.rv_thumbnail_stories;
      RecyclerView rvThumbnailStories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnailStories == null) {
        break missingId;
      }

      id = R.id.rv_top_stories;
      RecyclerView rvTopStories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTopStories == null) {
        break missingId;
      }

      id = R.id.rv_top_stories_container;
      RelativeLayout rvTopStoriesContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvTopStoriesContainer == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = (TimeInfoView) ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      // This id comes from a different R class than its neighbours, so the layout must use that
      // resource's id for the title.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_content;
      // A plain web view under this id throws ClassCastException rather than taking the missing-id
      // path.
      ArticleEmbedWebView wvContent = (ArticleEmbedWebView) ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // linearLayout is passed twice, once as rootView and once as the linearLayout field.
      return new TopStoriesVideoBinding(linearLayout, clHeaderStory, clHeaderVideo,
          dockingWindowHolder, icPlay, icPlayYt, linearLayout, ivImage, ivOptions,
          rvThumbnailStories, rvTopStories, rvTopStoriesContainer, timeInfoView, tvTitle, wvContent);
    }
    // For example, if docking_window_holder is absent, id was last set to it, so the message ends
    // ":id/docking_window_holder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
