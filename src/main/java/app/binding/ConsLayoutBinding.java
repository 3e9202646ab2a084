/*
 * Binds a layout whose root is a LinearLayout containing a required ConstraintLayout and an
 * optional divider. bind checks that the ConstraintLayout exists and looks up the divider without
 * checking it. It then returns a binding whose rootView and container fields hold the same root
 * object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ConsLayoutBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ConstraintLayout consLayout;

  /**
   * Null when the inflated layout has no view with the divider ID, so callers must check it before
   * use.
   */
  @Nullable public final View divider;

  @NonNull public final LinearLayout container;

  public ConsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout consLayout,
      @Nullable View divider, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.consLayout = consLayout;
    this.divider = divider;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cons_layout;
      ConstraintLayout consLayout = ViewBindings.findChildViewById(rootView, id);
      if (consLayout == null) {
        break missingId;
      }

      // Not required; may be null.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);

      // The cast happens only after the required child is found, so a missing cons_layout is
      // reported before a wrong root type.
      LinearLayout container = (LinearLayout) rootView;

      return new ConsLayoutBinding(container, consLayout, divider, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
