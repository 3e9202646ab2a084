/*
 * Binds a ConstraintLayout made of a divider and a name label. bind finds both by id and fails
 * with a NullPointerException naming the first id it cannot find. container and rootView are the
 * same root object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class DividerNameBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final ConstraintLayout container;

  public final TextView tvName;

  public DividerNameBinding(ConstraintLayout rootView, View divider,
      ConstraintLayout container, TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DividerNameBinding bind(View rootView) {
    int id;
    missingId: {
      // The id looked up is divider_left, yet the view is kept in the field named divider.
      id = R.id.divider_left;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after divider_left
      // has already been found but before tv_name is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DividerNameBinding((ConstraintLayout) rootView, divider, container, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
