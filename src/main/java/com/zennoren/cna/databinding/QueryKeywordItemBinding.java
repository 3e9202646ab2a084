/*
 * Binds the query_keyword_item layout, a ConstraintLayout root with a search icon and a keyword
 * text view. bind casts the root first, then looks up search_icon and tv_keyword in that order,
 * and throws a NullPointerException naming the first one absent. The root is also exposed as
 * queryKeywordItem.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class QueryKeywordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, taken by a cast rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout queryKeywordItem;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvKeyword;

  private QueryKeywordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout queryKeywordItem, @NonNull ImageView searchIcon,
      @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.queryKeywordItem = queryKeywordItem;
    this.searchIcon = searchIcon;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root while still using parent,
    // when given, for its layout params.
    View root = inflater.inflate(R.layout.query_keyword_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryKeywordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast sits at the top of the block, so a root that is not a ConstraintLayout throws
      // ClassCastException before either lookup.
      ConstraintLayout queryKeywordItem = (ConstraintLayout) rootView;

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      return new QueryKeywordItemBinding((ConstraintLayout) rootView, queryKeywordItem, searchIcon,
          tvKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
