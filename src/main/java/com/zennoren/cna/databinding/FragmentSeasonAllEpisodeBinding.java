/*
 * Binds the all-episodes season layout to typed references: a frame for season content and two
 * text views. inflate creates the tree and hands it to bind, which finds the three children in
 * order and throws with the first missing ID, so a returned binding has no null fields.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentSeasonAllEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout seasonContainer;

  @NonNull
  public final TextView tvOrderBy;

  @NonNull
  public final TextView tvSeasons;

  private FragmentSeasonAllEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout seasonContainer, @NonNull TextView tvOrderBy,
      @NonNull TextView tvSeasons) {
    this.rootView = rootView;
    this.seasonContainer = seasonContainer;
    this.tvOrderBy = tvOrderBy;
    this.tvSeasons = tvSeasons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonAllEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonAllEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this inflater call; a true argument triggers the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_season_all_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonAllEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the search so that, on failure, the code after the block can
      // report which view was missing.
      id = R.id.season_container;
      FrameLayout seasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonContainer == null) {
        break missingId;
      }

      id = R.id.tv_order_by;
      TextView tvOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBy == null) {
        break missingId;
      }

      id = R.id.tv_seasons;
      TextView tvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasons == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new FragmentSeasonAllEpisodeBinding((ConstraintLayout) rootView, seasonContainer,
          tvOrderBy, tvSeasons);
    }
    // If tv_order_by is absent, for example, season_container passes, id stays at
    // R.id.tv_order_by, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
