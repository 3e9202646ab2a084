/*
 * Binds a layout that combines a featured item (image, play icon, category, title, description,
 * time view) with two carousels. Unlike the nested bindings beside it, bind treats only the
 * divider as required. Every other child is looked up once and stored even when the lookup returns
 * null. Callers therefore get a binding in which every field except rootView and divider may be
 * null, and they must check those fields before use.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FeatureCarouselBinding2 implements ViewBinding {

  public final ConstraintLayout rootView;

  /**
   * This field and every one below except divider may be null, because bind stores each lookup
   * result without a check.
   */
  public final ConstraintLayout clFeature;

  public final ConstraintLayout clTop;

  /**
   * The only child that bind guarantees is non-null.
   */
  public final View divider;

  public final FrameLayout flContent;

  /**
   * Guideline is a View subclass, so it is found by ID like any other child.
   */
  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final AppCompatImageView icPlay;

  public final ShapeableImageView ivImage;

  public final AppCompatImageView ivOptions;

  public final RecyclerView rvCarousel;

  public final RecyclerView rvCarouselSecondary;

  public final TimeInfoView timeInfoView;

  public final TextView tvCategory;

  public final TextView tvDescription;

  public final TextView tvTitle;

  public FeatureCarouselBinding2(ConstraintLayout rootView, ConstraintLayout clFeature,
      ConstraintLayout clTop, View divider, FrameLayout flContent, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatImageView icPlay, ShapeableImageView ivImage,
      AppCompatImageView ivOptions, RecyclerView rvCarousel, RecyclerView rvCarouselSecondary,
      TimeInfoView timeInfoView, TextView tvCategory, TextView tvDescription, TextView tvTitle) {
    this.rootView = rootView;
    this.clFeature = clFeature;
    this.clTop = clTop;
    this.divider = divider;
    this.flContent = flContent;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icPlay = icPlay;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.rvCarousel = rvCarousel;
    this.rvCarouselSecondary = rvCarouselSecondary;
    this.timeInfoView = timeInfoView;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public static FeatureCarouselBinding2 bind(View rootView) {
    // These lookups run before the divider check, so their results are simply dropped if the throw
    // happens.
    ConstraintLayout bClFeature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.NavIds.cl_feature);

    ConstraintLayout bClTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.NavIds.cl_top);

    View bDivider = ViewBindings.findChildViewById(rootView, R.NavIds.divider);

    // Only the divider is required in this layout; all other views are optional.
    if (bDivider == null) {
      // Here the ID is passed straight to getResourceName, instead of the tracked id variable that
      // the nested bindings use.
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.NavIds.divider));
    }

    // From here on each result goes straight into the constructor, null or not. A child that is
    // present but of another class would still throw ClassCastException at its cast.
    FrameLayout bFlContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.NavIds.fl_content);

    Guideline bGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.NavIds.guideline_end);

    Guideline bGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, R.NavIds.guideline_start);

    AppCompatImageView bIcPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.NavIds.ic_play);

    ShapeableImageView bIvImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.NavIds.iv_image);

    AppCompatImageView bIvOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.NavIds.iv_options);

    RecyclerView bRvCarousel = (RecyclerView) ViewBindings.findChildViewById(rootView, R.NavIds.rv_carousel);

    RecyclerView bRvCarouselSecondary = (RecyclerView) ViewBindings.findChildViewById(rootView, R.NavIds.rv_carousel_secondary);

    TimeInfoView bTimeInfoView = (TimeInfoView) ViewBindings.findChildViewById(rootView, R.NavIds.time_info_view);

    TextView bTvCategory = (TextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_category);

    TextView bTvDescription = (TextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_description);

    // The title ID is taken from com.mibefen.sdk.R, the same ID the other bindings here use for
    // their title.
    TextView bTvTitle = (TextView) ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.tv_title);

    // The root is cast last, after every lookup, so a root that is not a ConstraintLayout fails
    // only once the divider check has passed.
    return new FeatureCarouselBinding2((ConstraintLayout) rootView, bClFeature, bClTop, bDivider, bFlContent,
        bGuidelineEnd, bGuidelineStart, bIcPlay, bIvImage, bIvOptions, bRvCarousel,
        bRvCarouselSecondary, bTimeInfoView, bTvCategory, bTvDescription, bTvTitle);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
