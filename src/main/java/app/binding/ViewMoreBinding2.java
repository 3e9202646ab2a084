/*
 * Binds a FrameLayout root with three children found by id: a bt_more TextView, a chevron_right
 * ImageView and a ConstraintLayout view_more_parent. container is the root itself, not a looked-up
 * child.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ViewMoreBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btMore;

  @NonNull
  public final ImageView chevronRight;

  /**
   * Same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout viewMoreParent;

  public ViewMoreBinding2(@NonNull FrameLayout rootView, @NonNull TextView btMore,
      @NonNull ImageView chevronRight, @NonNull FrameLayout container,
      @NonNull ConstraintLayout viewMoreParent) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.chevronRight = chevronRight;
    this.container = container;
    this.viewMoreParent = viewMoreParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreBinding2 bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.bt_more;
      TextView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException here, before view_more_parent is checked; if bt_more or chevron_right
      // is absent, the missing-view exception comes first.
      FrameLayout container = (FrameLayout) rootView;

      // view_more_parent is checked last, after the container cast; when it alone is absent, the
      // message names view_more_parent.
      id = R.id.view_more_parent;
      ConstraintLayout viewMoreParent = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreParent == null) {
        break missingId;
      }

      return new ViewMoreBinding2((FrameLayout) rootView, btMore, chevronRight, container,
          viewMoreParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
