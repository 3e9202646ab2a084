/*
 * Binds the empty-search-result layout to its two required text views and its root, which is also
 * exposed as emptySearchView. inflate builds the views from the layout resource and delegates to
 * bind. bind casts the root, looks up tv_keyword_line and then tv_keyword_sub_line, and either
 * constructs the binding or throws a NullPointerException that names the first absent id. Views
 * inflated elsewhere can go straight to bind.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class EmptySearchResultViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptySearchView;

  @NonNull
  public final TextView tvKeywordLine;

  @NonNull
  public final TextView tvKeywordSubLine;

  private EmptySearchResultViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptySearchView, @NonNull TextView tvKeywordLine,
      @NonNull TextView tvKeywordSubLine) {
    this.rootView = rootView;
    this.emptySearchView = emptySearchView;
    this.tvKeywordLine = tvKeywordLine;
    this.tvKeywordSubLine = tvKeywordSubLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the false flag keeps the inflater from
    // attaching the view.
    View root = inflater.inflate(R.layout.empty_search_result_view, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchResultViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    ConstraintLayout emptySearchView = (ConstraintLayout) rootView;

    // id is reassigned before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.tv_keyword_line;
      TextView tvKeywordLine = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordLine == null) {
        break missingId;
      }

      // If tv_keyword_line is found but tv_keyword_sub_line is not, the break leaves id at
      // R.id.tv_keyword_sub_line.
      id = R.id.tv_keyword_sub_line;
      TextView tvKeywordSubLine = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordSubLine == null) {
        break missingId;
      }

      return new EmptySearchResultViewBinding((ConstraintLayout) rootView, emptySearchView,
          tvKeywordLine, tvKeywordSubLine);
    }
    // getResourceName returns the package:type/entry form, so in that case the message ends with
    // id/tv_keyword_sub_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
