/*
 * Binds the views of a list row whose root is a LinearLayout. This includes ConstraintLayout
 * helper objects, a Barrier and a Guideline, which bind requires like any other view. bind
 * resolves each id in turn, throws on the first one missing and otherwise builds the binding;
 * linearLayout is the root itself.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DividerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The view found by R.id.guideline_content is cast to Barrier; a view of another type under that
   * id throws ClassCastException at bind time.
   */
  @NonNull
  public final Barrier guidelineContent;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TimeInfoView tvTime;

  @NonNull
  public final TextView tvTitle;

  public DividerItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull Barrier guidelineContent, @NonNull Guideline guidelineTop,
      @NonNull LinearLayout linearLayout, @NonNull ShapeableImageView ivImage,
      @NonNull TimeInfoView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.guidelineContent = guidelineContent;
    this.guidelineTop = guidelineTop;
    this.linearLayout = linearLayout;
    this.ivImage = ivImage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_content;
      Barrier guidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContent == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The root itself, not a lookup; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TimeInfoView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The title id comes from the library's R class rather than the app's, so the row's title
      // view must carry that id value.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DividerItemBinding((LinearLayout) rootView, divider, guidelineContent,
          guidelineTop, linearLayout, ivImage, tvTime, tvTitle);
    }
    // For example, a layout without tv_time stops at that lookup, and the message ends with the
    // resource name id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
