/*
 * Binds the season episode search result layout: a horizontal query grid, an empty-result include
 * and a vertical grid for the shows list. inflate builds the tree and passes it to bind, which
 * finds each part in order, wraps the include in its own binding, and throws with the first
 * missing resource name. getRoot returns the ConstraintLayout root.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentSeasonEpisodeSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalGridView hgQuery;

  /**
   * Binding of an included layout; its views are reached through this object rather than directly.
   */
  @NonNull
  public final EmptySearchResultViewBinding searchEmptyView;

  @NonNull
  public final VerticalGridView vgShowsList;

  private FragmentSeasonEpisodeSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalGridView hgQuery, @NonNull EmptySearchResultViewBinding searchEmptyView,
      @NonNull VerticalGridView vgShowsList) {
    this.rootView = rootView;
    this.hgQuery = hgQuery;
    this.searchEmptyView = searchEmptyView;
    this.vgShowsList = vgShowsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonEpisodeSearchResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonEpisodeSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the tree is complete before any addView call.
    View root = inflater.inflate(R.layout.fragment_season_episode_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonEpisodeSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored in id before each search, so a failed lookup breaks out with id naming that
    // view for the error below.
    missingId: {
      id = R.id.hg_query;
      HorizontalGridView hgQuery = ViewBindings.findChildViewById(rootView, id);
      if (hgQuery == null) {
        break missingId;
      }

      id = R.id.search_empty_view;
      View searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }
      // Binding the include resolves the views inside it; a view missing there throws from that
      // bind call before vg_shows_list is looked up.
      EmptySearchResultViewBinding binding_searchEmptyView = EmptySearchResultViewBinding.bind(searchEmptyView);

      id = R.id.vg_shows_list;
      VerticalGridView vgShowsList = ViewBindings.findChildViewById(rootView, id);
      if (vgShowsList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type fails here with
      // ClassCastException.
      return new FragmentSeasonEpisodeSearchResultBinding((ConstraintLayout) rootView, hgQuery,
          binding_searchEmptyView, vgShowsList);
    }
    // getResourceName turns the int left in id into a package:id/entry name, for example one
    // ending in id/vg_shows_list when only that grid is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
