/*
 * Binds a layout with a vertical programme grid and an included section, which is exposed as its
 * own FragmentMyListNoDataBinding. bind finds the included section's root by id and hands it to
 * that class's bind, then looks up the grid. Any exception from the nested bind propagates before
 * the grid is checked. A missing include root or grid produces a NullPointerException naming its
 * id.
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

public final class FragmentAllProgrammesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentMyListNoDataBinding myListNoData;

  @NonNull
  public final VerticalGridView vgProgrammeList;

  private FragmentAllProgrammesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentMyListNoDataBinding myListNoData,
      @NonNull VerticalGridView vgProgrammeList) {
    this.rootView = rootView;
    this.myListNoData = myListNoData;
    this.vgProgrammeList = vgProgrammeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllProgrammesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllProgrammesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate, optional step.
    View root = inflater.inflate(R.layout.fragment_all_programmes, parent, false);
    // Attaching calls addView on parent, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllProgrammesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.my_list_no_data;
      // Looked up as a plain View because its typed access comes from the nested binding built
      // below.
      View myListNoData = ViewBindings.findChildViewById(rootView, id);
      if (myListNoData == null) {
        break missingId;
      }
      // Runs before vg_programme_list is checked, so a failure inside the included layout surfaces
      // first.
      FragmentMyListNoDataBinding binding_myListNoData = FragmentMyListNoDataBinding.bind(myListNoData);

      id = R.id.vg_programme_list;
      VerticalGridView vgProgrammeList = ViewBindings.findChildViewById(rootView, id);
      if (vgProgrammeList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after both lookups have
      // succeeded.
      return new FragmentAllProgrammesBinding((ConstraintLayout) rootView, binding_myListNoData,
          vgProgrammeList);
    }
    // For example, if only vg_programme_list is absent, id holds R.id.vg_programme_list and the
    // message ends with id/vg_programme_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
