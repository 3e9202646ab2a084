/*
 * Binds a header bar whose root is a ConstraintLayout, finding the divider, logo and cancel views
 * by ID and exposing the root a second time as container. bind stops at the first missing view and
 * reports its resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class HeaderBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * The parameter order (root, divider, logo, container, cancel) differs from the field order, so
   * arguments must be matched by position against this list.
   */
  public HeaderBarBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivLogo, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView tvCancel) {
    this.root = rootView;
    this.container = container;
    this.divider = divider;
    this.ivLogo = ivLogo;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBarBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root view itself serves as the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Because the cast above runs before this lookup, a root that is not a ConstraintLayout
      // fails with ClassCastException even when tv_cancel is also missing.
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new HeaderBarBinding((ConstraintLayout) rootView, divider, ivLogo, container,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
