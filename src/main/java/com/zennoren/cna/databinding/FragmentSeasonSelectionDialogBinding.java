/*
 * Binds the season selection dialog layout, giving typed access to a season container, a season
 * text view and a vertical grid. inflate builds the tree and passes it to bind, which finds the
 * three children in order and throws with the first missing ID, so a returned binding has no null
 * fields.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentSeasonSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by ID under the root; it is a separate view from the root, not
   * another name for it.
   */
  @NonNull
  public final ConstraintLayout layoutSeason;

  @NonNull
  public final TextView tvSeason;

  @NonNull
  public final VerticalGridView vgShowsList;

  private FragmentSeasonSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSeason, @NonNull TextView tvSeason,
      @NonNull VerticalGridView vgShowsList) {
    this.rootView = rootView;
    this.layoutSeason = layoutSeason;
    this.tvSeason = tvSeason;
    this.vgShowsList = vgShowsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView below does so and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_season_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break out of this block leaves it naming the first
      // absent view.
      id = R.id.layout_season;
      ConstraintLayout layoutSeason = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeason == null) {
        break missingId;
      }

      id = R.id.tv_season;
      TextView tvSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvSeason == null) {
        break missingId;
      }

      id = R.id.vg_shows_list;
      VerticalGridView vgShowsList = ViewBindings.findChildViewById(rootView, id);
      if (vgShowsList == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSeasonSelectionDialogBinding((ConstraintLayout) rootView, layoutSeason,
          tvSeason, vgShowsList);
    }
    // Example: if tv_season is absent, layout_season passes, id stays at R.id.tv_season, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
