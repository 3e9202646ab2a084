/*
 * Binds a ConstraintLayout root that holds a FrameLayout with id divider; bind finds that child,
 * then passes the root twice, so rootView and container refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class DividerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout divider;

  /**
   * When built by bind this is the root view itself under a second name, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  public DividerBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout divider,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, after the divider lookup has
      // succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new DividerBinding2(container, divider, container);
    }
    // Only reached when divider is missing, so the message names R.id.divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
