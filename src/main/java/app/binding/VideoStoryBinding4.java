/*
 * Binds a video story layout: a ConstraintLayout root holding story and video headers, a content
 * frame, dividers and guidelines, images and play icons, two RecyclerViews of secondary stories,
 * duration and time views, a title, an embedded web view and a nested flag binding. bind looks up
 * each child in a fixed order. It treats the horizontal divider guideline as optional and every
 * other child as required, and builds the nested FlagBinding4 from the tv_flag view before
 * continuing. The first required ID not found ends the search with a NullPointerException that
 * names it.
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

public final class VideoStoryBinding4 implements ViewBinding {
  /**
   * The same object bind received, after casting; getRoot returns it.
   */
  @NonNull public final ConstraintLayout rootView;

  /**
   * Looked up with an ID from the com.mibefen.sdk R class, which this file imports as R.
   */
  @NonNull public final Barrier barrier;

  @NonNull public final ConstraintLayout headerStory;

  @NonNull public final ConstraintLayout headerVideo;

  /**
   * Looked up with the com.zennoren content_view ID, the same name PodcastEpisodesBinding uses for
   * its frame.
   */
  @NonNull public final FrameLayout contentView;

  @NonNull public final View dividerHorizontal;

  @NonNull public final LinearLayout dividerVertical;

  @NonNull public final FrameLayout dockingWindowHolder;

  @NonNull public final FrameLayout flDuration;

  public final Guideline horizontalDividerGuideline;

  @NonNull public final AppCompatImageView icPlayYt;

  @NonNull public final ShapeableImageView ivImage;

  @NonNull public final AppCompatImageView ivOptions;

  @NonNull public final AppCompatImageView ivPlay;

  /**
   * Both secondary story lists are required, so the layout must contain rv_secondary_stories and
   * rv_secondary_stories_second.
   */
  @NonNull public final RecyclerView rvSecondaryStories;

  @NonNull public final RecyclerView rvSecondaryStoriesSecond;

  @NonNull public final TimeInfoView timeInfoView;

  @NonNull public final TextView tvDuration;

  /**
   * This is not a view but a nested binding, built from the tv_flag child by FlagBinding4.bind.
   */
  @NonNull public final FlagBinding4 tvFlag;

  @NonNull public final TextView tvTitle;

  /**
   * Required, unlike horizontalDividerGuideline, so a layout without vertical_divider_guideline
   * fails in bind.
   */
  @NonNull public final Guideline verticalDividerGuideline;

  /**
   * Must be an ArticleEmbedWebView; a view of another class under wv_content fails with
   * ClassCastException when assigned in bind.
   */
  @NonNull public final ArticleEmbedWebView wvContent;

  /**
   * Takes the nested FlagBinding4 rather than the tv_flag view itself, and
   * horizontalDividerGuideline is the only parameter that may be null.
   */
  public VideoStoryBinding4(
      @NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier,
      @NonNull ConstraintLayout headerStory,
      @NonNull ConstraintLayout headerVideo,
      @NonNull FrameLayout contentView,
      @NonNull View dividerHorizontal,
      @NonNull LinearLayout dividerVertical,
      @NonNull FrameLayout dockingWindowHolder,
      @NonNull FrameLayout flDuration,
      Guideline horizontalDividerGuideline,
      @NonNull AppCompatImageView icPlayYt,
      @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivOptions,
      @NonNull AppCompatImageView ivPlay,
      @NonNull RecyclerView rvSecondaryStories,
      @NonNull RecyclerView rvSecondaryStoriesSecond,
      @NonNull TimeInfoView timeInfoView,
      @NonNull TextView tvDuration,
      @NonNull FlagBinding4 tvFlag,
      @NonNull TextView tvTitle,
      @NonNull Guideline verticalDividerGuideline,
      @NonNull ArticleEmbedWebView wvContent) {
    // Stores each argument as given; nothing is checked here, so the null guarantees come from
    // bind.
    this.rootView = rootView;
    this.barrier = barrier;
    this.headerStory = headerStory;
    this.headerVideo = headerVideo;
    this.contentView = contentView;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.dockingWindowHolder = dockingWindowHolder;
    this.flDuration = flDuration;
    this.horizontalDividerGuideline = horizontalDividerGuideline;
    this.icPlayYt = icPlayYt;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.ivPlay = ivPlay;
    this.rvSecondaryStories = rvSecondaryStories;
    this.rvSecondaryStoriesSecond = rvSecondaryStoriesSecond;
    this.timeInfoView = timeInfoView;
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
  public static VideoStoryBinding4 bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the exception after the block can name the view
    // that was missing.
    int id;
    missingId: {
      // Because R here is the com.mibefen.sdk class, this ID and tv_title below come from that
      // package, while the rest are qualified with com.zennoren.R.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Order matters for error reporting: when several children are missing, the first in this
      // sequence is the one named.
      id = com.zennoren.R.id.cl_header_story;
      ConstraintLayout headerStory = ViewBindings.findChildViewById(rootView, id);
      if (headerStory == null) {
        break missingId;
      }

      id = com.zennoren.R.id.cl_header_video;
      ConstraintLayout headerVideo = ViewBindings.findChildViewById(rootView, id);
      if (headerVideo == null) {
        break missingId;
      }

      id = com.zennoren.R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.zennoren.R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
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

      id = com.zennoren.R.id.fl_duration;
      FrameLayout flDuration = ViewBindings.findChildViewById(rootView, id);
      if (flDuration == null) {
        break missingId;
      }

      // Not required; may be null.
      Guideline horizontalDividerGuideline = ViewBindings.findChildViewById(rootView,
          com.zennoren.R.id.horizontal_divider_guideline);

      // The optional lookup above does not touch id, so a failure from here on still reports the
      // right ID.
      id = com.zennoren.R.id.ic_play_yt;
      AppCompatImageView icPlayYt = ViewBindings.findChildViewById(rootView, id);
      if (icPlayYt == null) {
        break missingId;
      }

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

      id = com.zennoren.R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.zennoren.R.id.rv_secondary_stories;
      RecyclerView rvSecondaryStories = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryStories == null) {
        break missingId;
      }

      id = com.zennoren.R.id.rv_secondary_stories_second;
      RecyclerView rvSecondaryStoriesSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryStoriesSecond == null) {
        break missingId;
      }

      id = com.zennoren.R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // tv_flag is the only child whose lookup result is handed to another binding's bind before
      // being stored.
      id = com.zennoren.R.id.tv_flag;
      // Found as a plain View because only FlagBinding4.bind depends on its type.
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // Runs only after the null check, so FlagBinding4.bind never receives null. Any exception it
      // throws for its own children propagates unchanged instead of the message below.
      FlagBinding4 binding_tvFlag = FlagBinding4.bind(tvFlag);

      // tv_title is looked up only after the nested flag binding succeeded, so a flag problem is
      // reported before a missing title.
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
      ArticleEmbedWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type fails only after every
      // child lookup has passed.
      return new VideoStoryBinding4((ConstraintLayout) rootView, barrier, headerStory, headerVideo,
          contentView, dividerHorizontal, dividerVertical, dockingWindowHolder, flDuration,
          horizontalDividerGuideline, icPlayYt, ivImage, ivOptions, ivPlay, rvSecondaryStories,
          rvSecondaryStoriesSecond, timeInfoView, tvDuration, binding_tvFlag, tvTitle,
          verticalDividerGuideline, wvContent);
    }
    // Reached only through a break, because a complete lookup sequence returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
