/*
 * Holds typed references to the views of one article list item whose root is a ConstraintLayout.
 * bind searches below the given root for each required child by id in a fixed order, stops at the
 * first one it cannot find and throws, and otherwise passes every reference, plus the root, to the
 * constructor. getRoot returns the view that was passed to bind. The fields are final and set
 * once, so a binding keeps pointing at the views found when it was built.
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

public final class ArticleItemBinding6 implements ViewBinding {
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
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewSelriTia;

  @NonNull
  public final View vFooterGradient;

  @NonNull
  public final ArticleEmbedWebView wvContent;

  /**
   * Stores the references as given, with no checks; bind is the path that ensures each one is
   * non-null.
   */
  public ArticleItemBinding6(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderStory, @NonNull ConstraintLayout clHeaderVideo,
      @NonNull FrameLayout dockingWindowHolder, @NonNull AppCompatImageView icPlay,
      @NonNull AppCompatImageView icPlayYt, @NonNull ConstraintLayout contentLayout,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivIndicator,
      @NonNull AppCompatImageView ivOptions, @NonNull TimeInfoView timeInfoView,
      @NonNull TextView tvTitle, @NonNull TextView tvViewSelriTia,
      @NonNull View vFooterGradient, @NonNull ArticleEmbedWebView wvContent) {
    this.rootView = rootView;
    this.clHeaderStory = clHeaderStory;
    this.clHeaderVideo = clHeaderVideo;
    this.dockingWindowHolder = dockingWindowHolder;
    this.icPlay = icPlay;
    this.icPlayYt = icPlayYt;
    this.contentLayout = contentLayout;
    this.ivImage = ivImage;
    this.ivIndicator = ivIndicator;
    this.ivOptions = ivOptions;
    this.timeInfoView = timeInfoView;
    this.tvTitle = tvTitle;
    this.tvViewSelriTia = tvViewSelriTia;
    this.vFooterGradient = vFooterGradient;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding6 bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a single exit: every break jumps past the return to the error path
    // below, with id still set to the failed lookup.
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

      // The root itself is used here, so no id is recorded and this step cannot produce the
      // missing-view error. A root that is not a ConstraintLayout fails with ClassCastException
      // instead.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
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

      // The title is found by the id constant in com.mibefen.sdk.R. The layout's title view must
      // carry that exact id value.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_live_blog;
      TextView tvViewSelriTia = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSelriTia == null) {
        break missingId;
      }

      id = R.id.v_footer_gradient;
      View vFooterGradient = ViewBindings.findChildViewById(rootView, id);
      if (vFooterGradient == null) {
        break missingId;
      }

      id = R.id.wv_content;
      ArticleEmbedWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null; the root is cast again for the
      // rootView field.
      return new ArticleItemBinding6((ConstraintLayout) rootView, clHeaderStory, clHeaderVideo,
          dockingWindowHolder, icPlay, icPlayYt, contentLayout, ivImage, ivIndicator, ivOptions,
          timeInfoView, tvTitle, tvViewSelriTia, vFooterGradient, wvContent);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // iv_options yields a name ending in id/iv_options.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
