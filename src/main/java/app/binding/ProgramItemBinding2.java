/*
 * Builds a typed view holder for a program list item with a LinearLayout root. bind walks seven
 * ids in a fixed order. The entry under tv_flag is passed to FlagLabelsBinding, so this binding
 * holds a nested one. Any absent child stops the walk and raises a NullPointerException naming
 * that id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProgramItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TimeInfoView timeInfoView;

  /**
   * Holds a nested binding for the view found under tv_flag, not that view itself.
   */
  @NonNull
  public final FlagLabelsBinding tvFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout verticalDivider;

  public ProgramItemBinding2(@NonNull LinearLayout rootView, @NonNull Guideline guidelineTop,
      @NonNull View horizontalDivider, @NonNull ShapeableImageView image,
      @NonNull TimeInfoView timeInfoView, @NonNull FlagLabelsBinding tvFlag,
      @NonNull TextView tvTitle, @NonNull FrameLayout verticalDivider) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.horizontalDivider = horizontalDivider;
    this.image = image;
    this.timeInfoView = timeInfoView;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline_top;
      // A Guideline is a View in the hierarchy, so findChildViewById can return it like any other
      // child.
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // FlagLabelsBinding.bind runs before the title lookup, so any exception it throws escapes
      // before tv_title is checked.
      FlagLabelsBinding binding_tvFlag = FlagLabelsBinding.bind(tvFlag);

      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      FrameLayout verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast to LinearLayout is the last check.
      return new ProgramItemBinding2((LinearLayout) rootView, guidelineTop, horizontalDivider,
          image, timeInfoView, binding_tvFlag, tvTitle, verticalDivider);
    }
    // Example: if horizontal_divider is absent, the walk breaks at its step with id set to
    // R.id.horizontal_divider, and that id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
