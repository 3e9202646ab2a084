/*
 * Binds a video-story layout made of header containers, a content area, play and duration widgets,
 * a CyclicIndicator, a RecyclerView of secondary stories, a title, a guideline, an embedded web
 * view and a nested flag layout. bind looks up the seventeen children by id in a fixed order and
 * wraps the flag view in its own FlagBinding4. It builds the binding only if every lookup
 * succeeds. The first missing id stops the search and is named in the thrown NullPointerException.
 * The root must be a ConstraintLayout, since it is cast only on success.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.main.tab.home.CyclicIndicator;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoStoryBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeaderStory;

  @NonNull
  public final ConstraintLayout clHeaderVideo;

  @NonNull
  public final ConstraintLayout clVideoContent;

  @NonNull
  public final FrameLayout dockingWindowHolder;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flDuration;

  @NonNull
  public final AppCompatImageView icPlayYt;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final CyclicIndicator pagerIndicator;

  @NonNull
  public final RecyclerView rvSecondaryStories;

  @NonNull
  public final TextView tvDuration;

  /**
   * This field is typed as FlagBinding4, not View; the constructor receives a binding that bind
   * has already built from the view found under tv_flag.
   */
  @NonNull
  public final FlagBinding4 tvFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Guideline verticalDividerGuideline;

  @NonNull
  public final ArticleEmbedWebView wvContent;

  public VideoStoryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderStory, @NonNull ConstraintLayout clHeaderVideo,
      @NonNull ConstraintLayout clVideoContent, @NonNull FrameLayout dockingWindowHolder,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flDuration,
      @NonNull AppCompatImageView icPlayYt, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivOptions, @NonNull AppCompatImageView ivPlay,
      @NonNull CyclicIndicator pagerIndicator, @NonNull RecyclerView rvSecondaryStories,
      @NonNull TextView tvDuration, @NonNull FlagBinding4 tvFlag, @NonNull TextView tvTitle,
      @NonNull Guideline verticalDividerGuideline, @NonNull ArticleEmbedWebView wvContent) {
    this.rootView = rootView;
    this.clHeaderStory = clHeaderStory;
    this.clHeaderVideo = clHeaderVideo;
    this.clVideoContent = clVideoContent;
    this.dockingWindowHolder = dockingWindowHolder;
    this.flContent = flContent;
    this.flDuration = flDuration;
    this.icPlayYt = icPlayYt;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.ivPlay = ivPlay;
    this.pagerIndicator = pagerIndicator;
    this.rvSecondaryStories = rvSecondaryStories;
    this.tvDuration = tvDuration;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
    this.verticalDividerGuideline = verticalDividerGuideline;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStoryBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id at the constant just tried. For
    // instance, a layout missing pager_indicator produces a message naming pager_indicator, and
    // rv_secondary_stories and everything after it are never searched.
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

      id = R.id.cl_video_content;
      ConstraintLayout clVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContent == null) {
        break missingId;
      }

      id = R.id.docking_window_holder;
      FrameLayout dockingWindowHolder = ViewBindings.findChildViewById(rootView, id);
      if (dockingWindowHolder == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_duration;
      FrameLayout flDuration = ViewBindings.findChildViewById(rootView, id);
      if (flDuration == null) {
        break missingId;
      }

      id = R.id.ic_play_yt;
      AppCompatImageView icPlayYt = ViewBindings.findChildViewById(rootView, id);
      if (icPlayYt == null) {
        break missingId;
      }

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

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      // Custom views are matched only by id and declared type, so a view of a different class
      // under this id raises a ClassCastException when assigned.
      CyclicIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rv_secondary_stories;
      RecyclerView rvSecondaryStories = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryStories == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      // Found as a plain View because it is handed to FlagBinding4.bind, which builds its own
      // binding from it.
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // This call runs in the middle of the lookup sequence. Any exception thrown by
      // FlagBinding4.bind propagates out of this method before tv_title, the guideline and the web
      // view are searched.
      FlagBinding4 binding_tvFlag = FlagBinding4.bind(tvFlag);

      // This id constant is read from com.mibefen.sdk.R rather than the app's R. The lookup only
      // succeeds if it resolves to the id the layout gives the title.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A Guideline is a ConstraintLayout helper view, yet it is found and required like any other
      // descendant with this id.
      id = R.id.vertical_divider_guideline;
      Guideline verticalDividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerGuideline == null) {
        break missingId;
      }

      id = R.id.wv_content;
      ArticleEmbedWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups succeed. The ConstraintLayout cast
      // comes last, so a wrong root type surfaces only once every child is present.
      return new VideoStoryBinding2((ConstraintLayout) rootView, clHeaderStory, clHeaderVideo,
          clVideoContent, dockingWindowHolder, flContent, flDuration, icPlayYt, ivImage, ivOptions,
          ivPlay, pagerIndicator, rvSecondaryStories, tvDuration, binding_tvFlag, tvTitle,
          verticalDividerGuideline, wvContent);
    }
    // id still holds the constant of the failed lookup, so getResourceName yields that view's
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
