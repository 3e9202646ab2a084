/*
 * Wraps an already-inflated article header layout, giving typed fields for the child views it
 * needs. The static bind method looks up each child by resource id in a fixed order, builds a
 * nested FlagLabelsBinding for the flag view, and passes all results to the constructor. The first
 * lookup that returns null ends the search and raises a NullPointerException naming that id. The
 * instance only holds references, so getRoot returns the same root view that bind was given.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

import layoutbinding.LayoutBinding;
import layoutbinding.LayoutBindings;

public final class ArticleHeaderBinding implements LayoutBinding {
  /**
   * rootView is the very object passed to bind, cast to ConstraintLayout.
   */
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
   * Nested binding built from the tv_flag view, so its own children are resolved by
   * FlagLabelsBinding.bind rather than here.
   */
  @NonNull
  public final FlagLabelsBinding flag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ArticleEmbedWebView webViewContent;

  public ArticleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderStory, @NonNull ConstraintLayout clHeaderVideo,
      @NonNull FrameLayout dockingWindowHolder, @NonNull AppCompatImageView icPlay,
      @NonNull AppCompatImageView icPlayYt, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivOptions, @NonNull TimeInfoView timeInfoView,
      @NonNull FlagLabelsBinding flag, @NonNull TextView tvTitle,
      @NonNull ArticleEmbedWebView webViewContent) {
    this.rootView = rootView;
    this.clHeaderStory = clHeaderStory;
    this.clHeaderVideo = clHeaderVideo;
    this.dockingWindowHolder = dockingWindowHolder;
    this.icPlay = icPlay;
    this.icPlayYt = icPlayYt;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.timeInfoView = timeInfoView;
    this.flag = flag;
    this.tvTitle = tvTitle;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the lookup that failed, and the code after the block can report it.
    int id;
    // Each required view is fetched in turn, and a null result breaks out of this block, skipping
    // the return. For example, if cl_header_video is absent, id keeps R.id.cl_header_video, the
    // remaining ids are never tried, and the lines after the block throw with that resource name.
    missingId: {
      id = R.id.cl_header_story;
      ConstraintLayout clHeaderStory = LayoutBindings.findChildViewById(rootView, id);
      if (clHeaderStory == null) {
        break missingId;
      }

      id = R.id.cl_header_video;
      ConstraintLayout clHeaderVideo = LayoutBindings.findChildViewById(rootView, id);
      if (clHeaderVideo == null) {
        break missingId;
      }

      id = R.id.docking_window_holder;
      FrameLayout dockingWindowHolder = LayoutBindings.findChildViewById(rootView, id);
      if (dockingWindowHolder == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = LayoutBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.ic_play_yt;
      AppCompatImageView icPlayYt = LayoutBindings.findChildViewById(rootView, id);
      if (icPlayYt == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = LayoutBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = LayoutBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = LayoutBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View tvFlag = LayoutBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // FlagLabelsBinding.bind runs only after tv_flag is found; any exception it throws leaves
      // this method directly rather than through the missingId path.
      FlagLabelsBinding flag = FlagLabelsBinding.bind(tvFlag);

      // tv_title comes from com.mibefen.sdk.R, not the app's R, so the layout must declare that
      // exact resource.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = LayoutBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_content;
      ArticleEmbedWebView webViewContent = LayoutBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ArticleHeaderBinding((ConstraintLayout) rootView, clHeaderStory, clHeaderVideo,
          dockingWindowHolder, icPlay, icPlayYt, ivImage, ivOptions, timeInfoView, flag, tvTitle,
          webViewContent);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
