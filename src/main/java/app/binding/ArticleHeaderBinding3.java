/*
 * Binds an inflated article header layout to typed fields. bind looks up eleven required child
 * views in a fixed order, and wraps the included flag layout in FlagBinding4. If every lookup
 * succeeds, bind passes the results to the constructor with the root cast to ConstraintLayout.
 * Otherwise it throws NullPointerException naming the first id whose lookup returned null. Each
 * field is final and set once, and getRoot returns the root the binding was built from.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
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

/**
 * Holds the views that bind resolved and does no lookups of its own after construction.
 */
public final class ArticleHeaderBinding3 implements ViewBinding {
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

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final TimeInfoView timeInfoView;

  /**
   * Holds the binding of the included flag layout rather than a view, so inner flag views are
   * reached through this object.
   */
  @NonNull
  public final FlagBinding4 tvFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ArticleEmbedWebView wvContent;

  /**
   * Stores the given references without checking them, so only bind guarantees that each one
   * exists and has the right type.
   */
  public ArticleHeaderBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderStory, @NonNull ConstraintLayout clHeaderVideo,
      @NonNull FrameLayout dockingWindowHolder, @NonNull AppCompatImageView icPlay,
      @NonNull AppCompatImageView icPlayYt, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivOptions, @NonNull TimeInfoView timeInfoView,
      @NonNull FlagBinding4 tvFlag, @NonNull TextView tvTitle,
      @NonNull ArticleEmbedWebView wvContent) {
    this.rootView = rootView;
    this.clHeaderStory = clHeaderStory;
    this.clHeaderVideo = clHeaderVideo;
    this.dockingWindowHolder = dockingWindowHolder;
    this.icPlay = icPlay;
    this.icPlayYt = icPlayYt;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.timeInfoView = timeInfoView;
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
   * Every id is written into id just before its lookup, so when a null result breaks out of the
   * missingId block, id still holds the id that failed.
   */
  @NonNull
  public static ArticleHeaderBinding3 bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path after the block can read the last id
    // tried.
    int id;
    missingId: {
      id = R.id.cl_header_story;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its generic return means a view of the wrong class throws ClassCastException at this
      // assignment rather than taking the missing-id path.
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

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      // Taken as a plain View because it is the root of the included flag layout, which
      // FlagBinding4 wraps.
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // Any failure inside the flag layout is raised by FlagBinding4.bind, not by this method's
      // missing-id path.
      FlagBinding4 binding_tvFlag = FlagBinding4.bind(tvFlag);

      // Id from com.mibefen.sdk.R, not the app's R. The title view must carry that integer, or
      // bind throws here.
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

      // This root cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-id message.
      return new ArticleHeaderBinding3((ConstraintLayout) rootView, clHeaderStory, clHeaderVideo,
          dockingWindowHolder, icPlay, icPlayYt, ivImage, ivOptions, timeInfoView, binding_tvFlag,
          tvTitle, wvContent);
    }
    // Example: if cl_header_story is found but cl_header_video is absent, id equals
    // R.id.cl_header_video and no later lookup runs. The message then ends with that id's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Layout mismatches reach the caller as NullPointerException, not as a dedicated exception
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
