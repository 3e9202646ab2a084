/*
 * Binds a layout whose root is itself a SwipeRevealLayout, exposing its checkbox, text views,
 * guidelines and divider. bind resolves each required id below the root in a fixed order and takes
 * swipeLayout from the root itself. It throws a NullPointerException naming the first id not
 * found, and getRoot returns the root typed as SwipeRevealLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.SwipeRevealLayout;

public final class StorySwipeItemBinding implements ViewBinding {
  @NonNull
  public final SwipeRevealLayout root;

  @NonNull
  public final AppCompatCheckBox cbSelection;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatTextView ibButton;

  /**
   * The same object as root; both come from the one rootView that bind casts.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  /**
   * Typed AppCompatTextView here, while StoryDetailBinding2 and VideoStoryBinding6 type a view
   * with the time_info_view id as TimeInfoView. The cast in bind throws if this layout puts
   * another class under that id.
   */
  @NonNull
  public final AppCompatTextView timeInfoView;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  public StorySwipeItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull AppCompatCheckBox cbSelection, @NonNull ConstraintLayout flContent,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatTextView ibButton, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull AppCompatTextView timeInfoView, @NonNull AppCompatTextView tvCategory,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.root = rootView;
    this.cbSelection = cbSelection;
    this.flContent = flContent;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ibButton = ibButton;
    this.swipeLayout = swipeLayout;
    this.timeInfoView = timeInfoView;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return root;
  }

  @NonNull
  public static StorySwipeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_selection;
      AppCompatCheckBox cbSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSelection == null) {
        break missingId;
      }

      id = R.id.fl_content;
      ConstraintLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ib_button;
      AppCompatTextView ibButton = ViewBindings.findChildViewById(rootView, id);
      if (ibButton == null) {
        break missingId;
      }

      // Cast instead of looked up, because the lookup never matches rootView itself. A root of
      // another type throws ClassCastException here, after the first five lookups have passed.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.time_info_view;
      AppCompatTextView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // This id comes from the R class of another package, not the app's R, so the lookup matches
      // whatever value that constant holds.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new StorySwipeItemBinding((SwipeRevealLayout) rootView, cbSelection, flContent,
          guidelineEnd, guidelineStart, ibButton, swipeLayout, timeInfoView, tvCategory, tvTitle,
          vDivider);
    }
    // id still holds the id of the failed lookup. For example, a missing v_divider is reported
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
