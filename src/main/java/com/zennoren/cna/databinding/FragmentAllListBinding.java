/*
 * Wraps a layout that holds a single vertical grid. inflate builds the views and passes the root
 * to bind. bind requires vg_all_list, casts the root to ConstraintLayout, and returns the binding,
 * or throws a NullPointerException naming the grid's id when the grid is absent.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentAllListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView vgAllList;

  private FragmentAllListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView vgAllList) {
    this.rootView = rootView;
    this.vgAllList = vgAllList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached in the next step, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_all_list, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The only required child; if it is absent, the break leaves id at R.id.vg_all_list for the
      // error message.
      id = R.id.vg_all_list;
      VerticalGridView vgAllList = ViewBindings.findChildViewById(rootView, id);
      if (vgAllList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentAllListBinding((ConstraintLayout) rootView, vgAllList);
    }
    // Reached only by the break; the message ends with id/vg_all_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
