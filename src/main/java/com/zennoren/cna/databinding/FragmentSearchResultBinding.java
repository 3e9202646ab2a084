/*
 * Binds the search result layout, whose root is a NestedScrollView holding three horizontal grids,
 * two headings and an empty-result view. inflate builds the tree and passes it to bind, which
 * finds each child in turn, wraps the empty-result include in its own binding, and throws on the
 * first ID it cannot find. Because the root is a scroll view, getRoot here returns
 * NestedScrollView, unlike the ConstraintLayout roots of the other search layouts.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HorizontalGridView hgNewsList;

  @NonNull
  public final HorizontalGridView hgProgramList;

  @NonNull
  public final HorizontalGridView hgQuery;

  /**
   * Binding of an included layout rather than a plain view; its own fields are reached through
   * this object.
   */
  @NonNull
  public final EmptySearchResultViewBinding searchEmptyView;

  @NonNull
  public final TextView tvNewsTitles;

  @NonNull
  public final TextView tvPopularTitles;

  private FragmentSearchResultBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalGridView hgNewsList, @NonNull HorizontalGridView hgProgramList,
      @NonNull HorizontalGridView hgQuery, @NonNull EmptySearchResultViewBinding searchEmptyView,
      @NonNull TextView tvNewsTitles, @NonNull TextView tvPopularTitles) {
    this.rootView = rootView;
    this.hgNewsList = hgNewsList;
    this.hgProgramList = hgProgramList;
    this.hgQuery = hgQuery;
    this.searchEmptyView = searchEmptyView;
    this.tvNewsTitles = tvNewsTitles;
    this.tvPopularTitles = tvPopularTitles;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters during inflation; adding to it
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, with id set before each one, so the exception after this block
    // names the first absent view, not every absent one.
    missingId: {
      id = R.id.hg_news_list;
      HorizontalGridView hgNewsList = ViewBindings.findChildViewById(rootView, id);
      if (hgNewsList == null) {
        break missingId;
      }

      id = R.id.hg_program_list;
      HorizontalGridView hgProgramList = ViewBindings.findChildViewById(rootView, id);
      if (hgProgramList == null) {
        break missingId;
      }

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
      // Binding the include can throw for a missing view inside it before the remaining lookups
      // here run.
      EmptySearchResultViewBinding binding_searchEmptyView = EmptySearchResultViewBinding.bind(searchEmptyView);

      id = R.id.tv_news_titles;
      TextView tvNewsTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitles == null) {
        break missingId;
      }

      id = R.id.tv_popular_titles;
      TextView tvPopularTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTitles == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a layout whose root has another type fails here with
      // ClassCastException.
      return new FragmentSearchResultBinding((NestedScrollView) rootView, hgNewsList, hgProgramList,
          hgQuery, binding_searchEmptyView, tvNewsTitles, tvPopularTitles);
    }
    // getResourceName converts the int left in id into a readable package:id/entry name, such as
    // one ending in id/hg_query when that grid was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
