/*
 * Binds the views of a feature article layout whose children may vary: most lookups accept null,
 * and only divider and tv_label must exist. bind walks the IDs in a fixed order and keeps each
 * result. It turns the tv_label view into a nested RootOnlyBinding and passes everything to the
 * constructor. A missing required view ends the walk and throws a NullPointerException with that
 * view's resource name. Users must null-check each nullable field before touching it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeatureArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final ConstraintLayout clFeature;

  @Nullable
  public final ConstraintLayout clTop;

  @NonNull
  public final View divider;

  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @Nullable
  public final AppCompatImageView icPlay;

  @Nullable
  public final ShapeableImageView ivImage;

  @Nullable
  public final AppCompatImageView ivOptions;

  @Nullable
  public final RecyclerView rvCarouselSecondary;

  @Nullable
  public final RecyclerView rvRelatedStory;

  @Nullable
  public final TimeInfoView timeInfoView;

  @Nullable
  public final TextView tvCategory;

  /**
   * A nested binding rather than a view; the label view itself is reached through its getRoot.
   */
  @NonNull
  public final RootOnlyBinding tvLabel;

  @Nullable
  public final TextView tvTitle;

  public FeatureArticleBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout clFeature, @Nullable ConstraintLayout clTop, @NonNull View divider,
      @Nullable Guideline guidelineEnd, @Nullable Guideline guidelineStart,
      @Nullable AppCompatImageView icPlay, @Nullable ShapeableImageView ivImage,
      @Nullable AppCompatImageView ivOptions, @Nullable RecyclerView rvCarouselSecondary,
      @Nullable RecyclerView rvRelatedStory, @Nullable TimeInfoView timeInfoView,
      @Nullable TextView tvCategory, @NonNull RootOnlyBinding tvLabel, @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.clFeature = clFeature;
    this.clTop = clTop;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icPlay = icPlay;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.rvCarouselSecondary = rvCarouselSecondary;
    this.rvRelatedStory = rvRelatedStory;
    this.timeInfoView = timeInfoView;
    this.tvCategory = tvCategory;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureArticleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the last lookup, so the shared throw after the block names the right view.
    // Optional lookups also update id but never break, so the reported ID is always divider or
    // tv_label. If both are missing, divider is named because it is checked first.
    missingId: {
      // No null check: a layout without cl_feature binds with clFeature null, and the same holds
      // for each unchecked lookup below.
      id = R.id.cl_feature;
      ConstraintLayout clFeature = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rv_carousel_secondary;
      RecyclerView rvCarouselSecondary = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rv_related_story;
      RecyclerView rvRelatedStory = ViewBindings.findChildViewById(rootView, id);

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);

      // Required: a missing tv_label breaks out the same way a missing divider does.
      id = R.id.tv_label;
      View tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }
      // Runs only after the null check, so RootOnlyBinding.bind never receives null. Any error
      // raised inside it comes from that class, not from this block.
      RootOnlyBinding binding_tvLabel = RootOnlyBinding.bind(tvLabel);

      // The title ID is read from another package's R class. If the title is absent, tvTitle is
      // left null rather than failing.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      // The root is cast to ConstraintLayout only after all lookups, so a wrong root type fails
      // with ClassCastException once every required view has been found.
      return new FeatureArticleBinding((ConstraintLayout) rootView, clFeature, clTop, divider,
          guidelineEnd, guidelineStart, icPlay, ivImage, ivOptions, rvCarouselSecondary,
          rvRelatedStory, timeInfoView, tvCategory, binding_tvLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
