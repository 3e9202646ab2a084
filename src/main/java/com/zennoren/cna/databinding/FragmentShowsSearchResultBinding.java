/*
 * Inflates or binds the fragment_shows_search_result layout, exposing a horizontal grid, a
 * vertical grid and a nested binding for the empty-result view. Both inflate overloads delegate to
 * bind. bind resolves the three children in a fixed order and builds the binding only when all are
 * present. If one is absent, it throws naming that id instead of returning a partial binding.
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

public final class FragmentShowsSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalGridView hgQuery;

  /**
   * Holds a binding, not a View, because bind wraps the found child with
   * EmptySearchResultViewBinding.bind.
   */
  @NonNull
  public final EmptySearchResultViewBinding searchEmptyView;

  @NonNull
  public final VerticalGridView vgShowsList;

  private FragmentShowsSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalGridView hgQuery,
      @NonNull EmptySearchResultViewBinding searchEmptyView,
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
  public static FragmentShowsSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflation uses parent only for
    // layout params. addView below performs the attachment.
    View root = inflater.inflate(R.layout.fragment_shows_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowsSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps past the return to the throw, with id holding the id whose
    // lookup returned null. For example, a missing vg_shows_list reports R.id.vg_shows_list.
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
      // The empty view is bound before vg_shows_list is looked up. An exception from this nested
      // bind therefore surfaces before the vertical grid is checked.
      EmptySearchResultViewBinding binding_searchEmptyView = EmptySearchResultViewBinding.bind(searchEmptyView);

      id = R.id.vg_shows_list;
      VerticalGridView vgShowsList = ViewBindings.findChildViewById(rootView, id);
      if (vgShowsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentShowsSearchResultBinding((ConstraintLayout) rootView, hgQuery,
          binding_searchEmptyView, vgShowsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
