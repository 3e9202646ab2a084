/*
 * Binds a stack-progress layout rooted at a ConstraintLayout. It holds a StackImageView, a
 * ProgressCardView, two text views and a plain View. bind finds all five by id in a fixed order,
 * throws a NullPointerException naming the first one absent, and passes them to the constructor in
 * that same order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.ProgressCardView;
import com.zennoren.ui.custom_view.StackImageView;

public final class StackProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ProgressCardView pcvProgressBar;

  @NonNull
  public final StackImageView ivStack;

  @NonNull
  public final View viewWhitish;

  /**
   * The parameter order differs from the field declaration order and follows bind's lookup order,
   * ivStack first and viewWhitish last. A direct caller must pass the views in that order, and the
   * two AppCompatTextViews could be swapped without a compile error.
   */
  public StackProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull StackImageView ivStack, @NonNull ProgressCardView pcvProgressBar,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewWhitish) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.pcvProgressBar = pcvProgressBar;
    this.ivStack = ivStack;
    this.viewWhitish = viewWhitish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StackProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.iv_stack;
      StackImageView ivStack = ViewBindings.findChildViewById(rootView, id);
      if (ivStack == null) {
        break missingId;
      }

      id = R.id.pcv_progress_bar;
      ProgressCardView pcvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pcvProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The title id comes from the com.mibefen.sdk R class, not the app's.
      id = com.mibefen.sdk.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_whitish;
      View viewWhitish = ViewBindings.findChildViewById(rootView, id);
      if (viewWhitish == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException after every child has been found.
      return new StackProgressBinding((ConstraintLayout) rootView, ivStack, pcvProgressBar, tvCount,
          tvTitle, viewWhitish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
