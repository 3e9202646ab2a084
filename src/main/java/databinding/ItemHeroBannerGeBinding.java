/*
 * Binds one hero banner item laid out in a ConstraintLayout: a docking holder, a header story
 * layout, two play icons, an image, an indicator, an options icon, time info, two texts, a footer
 * gradient and an embedded web view. There is no inflate, so bind takes an item view that is
 * already inflated. It looks up the twelve views by id in declaration order and returns the
 * binding only when all of them were found. The first missing id stops the lookups and ends in a
 * NullPointerException carrying that id's resource name. A root that is not a ConstraintLayout
 * fails the cast instead.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.zennoren.util.ArticleEmbedWebView;

/**
 * Every field is final and non-null once bind returns, so code using the binding needs no null
 * checks on these views.
 */
public final class ItemHeroBannerGeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dockingWindowHolder;

  /**
   * Found under cl_header_story, an id that does not match the field name.
   */
  @NonNull
  public final ConstraintLayout headerStoryLayout;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final AppCompatImageView icPlayYt;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivIndicator;

  /**
   * Found under iv_options; the field drops the iv_ prefix that the id has.
   */
  @NonNull
  public final AppCompatImageView options;

  @NonNull
  public final TimeInfoView timeInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up under tv_view_selri_tia.
   */
  @NonNull
  public final TextView tvViewSelriTia;

  @NonNull
  public final View vFooterGradient;

  /**
   * Typed as ArticleEmbedWebView, so the view under wv_content must be of that class; any other
   * view type makes the generic assignment throw a ClassCastException.
   */
  @NonNull
  public final ArticleEmbedWebView wvContent;

  private ItemHeroBannerGeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout dockingWindowHolder, @NonNull ConstraintLayout headerStoryLayout, @NonNull AppCompatImageView icPlay, @NonNull AppCompatImageView icPlayYt, @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivIndicator, @NonNull AppCompatImageView options, @NonNull TimeInfoView timeInfo, @NonNull TextView tvTitle, @NonNull TextView tvViewSelriTia, @NonNull View vFooterGradient, @NonNull ArticleEmbedWebView wvContent) {
    this.rootView = rootView;
    this.dockingWindowHolder = dockingWindowHolder;
    this.headerStoryLayout = headerStoryLayout;
    this.icPlay = icPlay;
    this.icPlayYt = icPlayYt;
    this.ivImage = ivImage;
    this.ivIndicator = ivIndicator;
    this.options = options;
    this.timeInfo = timeInfo;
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
  public static ItemHeroBannerGeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the missing view;
    // for example, if iv_image is absent, the first four lookups pass, the fifth breaks, and the
    // message names iv_image.
    missingId: {
      id = R.id.docking_window_holder;
      FrameLayout dockingWindowHolder = ViewBindings.findChildViewById(rootView, id);
      if (dockingWindowHolder == null) {
        break missingId;
      }

      id = R.id.cl_header_story;
      ConstraintLayout headerStoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerStoryLayout == null) {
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

      id = R.id.iv_indicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_selri_tia;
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

      // Runs only after all twelve lookups have passed; the cast of the root is the last check.
      return new ItemHeroBannerGeBinding((ConstraintLayout) rootView, dockingWindowHolder, headerStoryLayout, icPlay, icPlayYt, ivImage, ivIndicator, options, timeInfo, tvTitle, tvViewSelriTia, vFooterGradient, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
