/*
 * Binds a card that carries both a story header and a video header. bind checks each required
 * child in order, from the two header containers through the docking holder, duration, play icons,
 * image, time info and flag to the title and the embedded web view. The flag view is wrapped in
 * its own binding as soon as it is found. Only when every lookup succeeds is the root cast and the
 * constructor called; otherwise the id of the first absent view is named in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoryVideoCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both header containers must exist in the layout for bind to succeed; a layout that has only
   * one of them fails at the other's check.
   */
  @NonNull
  public final ConstraintLayout clHeaderStory;

  @NonNull
  public final ConstraintLayout clHeaderVideo;

  @NonNull
  public final FrameLayout dockingWindowHolder;

  @NonNull
  public final FrameLayout flDuration;

  @NonNull
  public final AppCompatImageView icPlayYt;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  /**
   * Distinct from icPlayYt: each has its own id and is looked up separately, so both are required.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TextView tvDuration;

  /**
   * Holds the FlagBinding3 built from the tv_flag view, not a TextView despite the prefix.
   */
  @NonNull
  public final FlagBinding3 tvFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Custom web view type. The binding only holds the reference, and nothing in this class loads
   * content into it.
   */
  @NonNull
  public final ArticleEmbedWebView wvContent;

  /**
   * Arguments arrive from bind in field order, and bind has already null-checked each of them.
   */
  public StoryVideoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderStory, @NonNull ConstraintLayout clHeaderVideo,
      @NonNull FrameLayout dockingWindowHolder, @NonNull FrameLayout flDuration,
      @NonNull AppCompatImageView icPlayYt, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivOptions, @NonNull ImageView ivPlay,
      @NonNull TimeInfoView timeInfoView, @NonNull TextView tvDuration,
      @NonNull FlagBinding3 tvFlag, @NonNull TextView tvTitle,
      @NonNull ArticleEmbedWebView wvContent) {
    this.rootView = rootView;
    this.clHeaderStory = clHeaderStory;
    this.clHeaderVideo = clHeaderVideo;
    this.dockingWindowHolder = dockingWindowHolder;
    this.flDuration = flDuration;
    this.icPlayYt = icPlayYt;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.ivPlay = ivPlay;
    this.timeInfoView = timeInfoView;
    this.tvDuration = tvDuration;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides what is reported. With fl_duration and tv_duration both absent, the break
   * happens at fl_duration, the fourth check, and tv_duration is never examined.
   */
  @NonNull
  public static StoryVideoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      // The lookup result is assigned straight to TimeInfoView, so a view with this id but of
      // another class fails with ClassCastException here rather than with the missing-view
      // message.
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // Built before tv_title and wv_content are checked, so an exception from FlagBinding3.bind
      // surfaces ahead of either of them being missing.
      FlagBinding3 binding_tvFlag = FlagBinding3.bind(tvFlag);

      // This id constant is read from com.mibefen.sdk.R, not the app's R. The lookup matches on
      // its int value, and that same value is what getResourceName names if it is missing.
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

      // The root cast comes after every lookup, so a missing child is reported before a root of
      // the wrong type.
      return new StoryVideoCardBinding((ConstraintLayout) rootView, clHeaderStory, clHeaderVideo,
          dockingWindowHolder, flDuration, icPlayYt, ivImage, ivOptions, ivPlay, timeInfoView,
          tvDuration, binding_tvFlag, tvTitle, wvContent);
    }
    // If id has no entry in these resources, getResourceName throws Resources.NotFoundException,
    // which then takes the place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
