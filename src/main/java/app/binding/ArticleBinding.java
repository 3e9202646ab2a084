/*
 * Wraps an inflated article layout. The static bind method takes its root view, looks up each
 * required child by resource id, and hands them all to the constructor, which keeps them in public
 * final fields so callers need no further lookups. The lookups run in a fixed order and stop at
 * the first required view that is missing; that view's id is turned into a resource name for a
 * NullPointerException message. One container is optional and may be held as null. The root must
 * be a ConstraintLayout, and it also serves as the content container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds one reference per view, fixed at construction; getRoot returns the same root object that
 * was passed to bind.
 */
public final class ArticleBinding implements ViewBinding {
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
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final RecyclerView rvThumbnailStories;

  @NonNull
  public final RecyclerView rvTopStories;

  /**
   * Null when the layout has no view with this id; bind looks it up without a null check, so
   * callers must test it before use.
   */
  @Nullable
  public final RelativeLayout rvTopStoriesContainer;

  @NonNull
  public final TimeInfoView timeInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ArticleEmbedWebView wvContent;

  /**
   * Stores each argument as given, with no null or type checks; the annotations only document what
   * bind guarantees.
   */
  public ArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderStory, @NonNull ConstraintLayout clHeaderVideo,
      @NonNull FrameLayout dockingWindowHolder, @NonNull AppCompatImageView icPlay,
      @NonNull AppCompatImageView icPlayYt, @NonNull ConstraintLayout clContent,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivOptions,
      @NonNull RecyclerView rvThumbnailStories, @NonNull RecyclerView rvTopStories,
      @Nullable RelativeLayout rvTopStoriesContainer, @NonNull TimeInfoView timeInfo,
      @NonNull TextView tvTitle, @NonNull ArticleEmbedWebView wvContent) {
    this.rootView = rootView;
    this.clHeaderStory = clHeaderStory;
    this.clHeaderVideo = clHeaderVideo;
    this.dockingWindowHolder = dockingWindowHolder;
    this.icPlay = icPlay;
    this.icPlayYt = icPlayYt;
    this.clContent = clContent;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.rvThumbnailStories = rvThumbnailStories;
    this.rvTopStories = rvTopStories;
    this.rvTopStoriesContainer = rvTopStoriesContainer;
    this.timeInfo = timeInfo;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the binding from an already inflated view. ViewBindings.findChildViewById searches the
   * root's children and their descendants, not the root itself. It returns null when the root is
   * not a ViewGroup, in which case the first required lookup fails.
   */
  @NonNull
  public static ArticleBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed required lookup breaks out of this block, and only a fully successful pass
    // reaches the return, so a binding never holds null for a required view.
    missingId: {
      id = R.id.cl_header_story;
      ConstraintLayout clHeaderStory = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderStory == null) {
        break missingId;
      }

      id = R.id.cl_header_video;
      ConstraintLayout clHeaderVideo = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderVideo == null) {
        break missingId;
      }

      id = R.id.docking_window_holder;
      FrameLayout dockingWindowHolder = ViewBindings.findChildViewById(rootView, id);
      if (dockingWindowHolder == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.ic_play_yt;
      AppCompatImageView icPlayYt = ViewBindings.findChildViewById(rootView, id);
      if (icPlayYt == null) {
        break missingId;
      }

      // Uses the root directly instead of a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.rv_thumbnail_stories;
      RecyclerView rvThumbnailStories = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnailStories == null) {
        break missingId;
      }

      id = R.id.rv_top_stories;
      RecyclerView rvTopStories = ViewBindings.findChildViewById(rootView, id);
      if (rvTopStories == null) {
        break missingId;
      }

      // Leaves id untouched and skips the null check, so if a later required view is missing, the
      // message still names that view rather than this optional one.
      RelativeLayout rvTopStoriesContainer = ViewBindings.findChildViewById(rootView,
          R.id.rv_top_stories_container);

      id = R.id.time_info_view;
      TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      // This id comes from com.mibefen.sdk.R while the others come from the app's R.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_content;
      ArticleEmbedWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new ArticleBinding((ConstraintLayout) rootView, clHeaderStory, clHeaderVideo,
          dockingWindowHolder, icPlay, icPlayYt, clContent, ivImage, ivOptions, rvThumbnailStories,
          rvTopStories, rvTopStoriesContainer, timeInfo, tvTitle, wvContent);
    }
    // Converts the numeric id into its full package:type/name form for the message, using the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order; for example, if both iv_image and
    // wv_content are absent, the message names iv_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
