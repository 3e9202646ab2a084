/*
 * Wraps a LinearLayout root that holds a ConstraintLayout and a divider view. bind() requires both
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

public final class DividerLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  /**
   * The same object as rootView: bind() sets it from the cast root, not from an id lookup.
   */
  public final LinearLayout container;

  public final ConstraintLayout consLayout;

  public final View divider;

  /**
   * Parameter order differs from field order: container comes last here, after consLayout and
   * divider.
   */
  public DividerLayoutBinding(LinearLayout rootView,
      ConstraintLayout consLayout, View divider,
      LinearLayout container) {
    this.rootView = rootView;
    this.consLayout = consLayout;
    this.divider = divider;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DividerLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cons_layout;
      ConstraintLayout consLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (consLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Cast only after both children are found, so a missing child is reported before a wrong
      // root type.
      LinearLayout container = (LinearLayout) rootView;

      return new DividerLayoutBinding((LinearLayout) rootView, consLayout, divider, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
