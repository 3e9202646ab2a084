/*
 * Wraps one inflated search_news_programme_item layout and holds typed references to its image,
 * two text views and its root, so callers can fill the item without repeated id lookups. Both
 * inflate overloads end in bind, which checks each required child in turn. It either builds the
 * holder or throws, naming the first id it could not find. The fields are set once in the private
 * constructor, so a binding keeps pointing at the views found at bind time.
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

public final class SearchNewsProgrammeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewsSearch;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child by id.
   */
  @NonNull
  public final ConstraintLayout layoutSearchNews;

  @NonNull
  public final TextView tvDurationNewsSearch;

  @NonNull
  public final TextView tvTitleNewsSearch;

  private SearchNewsProgrammeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewsSearch, @NonNull ConstraintLayout layoutSearchNews,
      @NonNull TextView tvDurationNewsSearch, @NonNull TextView tvTitleNewsSearch) {
    this.rootView = rootView;
    this.ivNewsSearch = ivNewsSearch;
    this.layoutSearchNews = layoutSearchNews;
    this.tvDurationNewsSearch = tvDurationNewsSearch;
    this.tvTitleNewsSearch = tvTitleNewsSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNewsProgrammeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewsProgrammeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout params from
    // that parent. The adding happens below only on request, and attachToParent true then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_news_programme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNewsProgrammeItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_news_search;
      ImageView ivNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsSearch == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException before
      // the remaining lookups run.
      ConstraintLayout layoutSearchNews = (ConstraintLayout) rootView;

      id = R.id.tv_duration_news_search;
      TextView tvDurationNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationNewsSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_news_search;
      TextView tvTitleNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNewsSearch == null) {
        break missingId;
      }

      return new SearchNewsProgrammeItemBinding((ConstraintLayout) rootView, ivNewsSearch,
          layoutSearchNews, tvDurationNewsSearch, tvTitleNewsSearch);
    }
    // id still holds the id that failed, for example R.id.tv_title_news_search when only the title
    // is absent. getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
