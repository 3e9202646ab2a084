/*
 * Binds a feature-story layout under a ConstraintLayout root with ten required children: a barrier
 * and two guidelines, a content FrameLayout, a divider, an options icon, a thumbnail, a
 * TimeInfoView, a title and a plain view. bind looks each one up in a fixed order and gives up at
 * the first one not found, reporting it by resource name. Only when all ten are present does it
 * cast the root and call the constructor, which stores each view in a public final field. The ids
 * come from two R classes, so each lookup names the class that defines it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FeatureStoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View innerDivider;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewFeatureStory;

  public FeatureStoryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout flContent, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull View innerDivider,
      @NonNull AppCompatImageView ivOptions, @NonNull ShapeableImageView ivThumbnail,
      @NonNull TimeInfoView timeInfoView, @NonNull TextView tvTitle,
      @NonNull View viewFeatureStory) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flContent = flContent;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.innerDivider = innerDivider;
    this.ivOptions = ivOptions;
    this.ivThumbnail = ivThumbnail;
    this.timeInfoView = timeInfoView;
    this.tvTitle = tvTitle;
    this.viewFeatureStory = viewFeatureStory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureStoryBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress. Each step overwrites it before searching, so a break
    // leaves it pointing at the failed view.
    int id;
    missingId: {
      // Even layout helpers such as the barrier and the guidelines are required here, so a layout
      // lacking them fails to bind.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.zennoren.R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = com.zennoren.R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = com.zennoren.R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = com.zennoren.R.id.inner_divider;
      View innerDivider = ViewBindings.findChildViewById(rootView, id);
      if (innerDivider == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = com.zennoren.R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The field is viewFeatureStory, but the searched id is v_feature_story, so the layout must
      // use that id rather than the field's name.
      id = com.zennoren.R.id.v_feature_story;
      View viewFeatureStory = ViewBindings.findChildViewById(rootView, id);
      if (viewFeatureStory == null) {
        break missingId;
      }

      // The constructor takes the views in declaration order. Swapping two View or two Guideline
      // arguments would still compile but would bind the wrong views.
      return new FeatureStoryBinding((ConstraintLayout) rootView, barrier, flContent, guidelineEnd,
          guidelineStart, innerDivider, ivOptions, ivThumbnail, timeInfoView, tvTitle,
          viewFeatureStory);
    }
    // Example: with every view up to iv_options present and iv_thumbnail absent, id holds
    // R.id.iv_thumbnail, and the message reads "Missing required view with ID: " followed by its
    // package:id/iv_thumbnail name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
