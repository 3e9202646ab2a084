/*
 * Binds the search screen layout to typed fields, so callers reach its loader, results frame,
 * search text, on-screen keyboard, empty-result view and icon without repeated lookups. Callers
 * get an instance from either inflate overload, which builds the view tree and hands it to bind,
 * or they call bind directly on a tree they already inflated. bind resolves every required view up
 * front and fails on the first missing ID, so a returned binding holds only non-null references.
 * Two fields are bindings of nested layouts, and searchRootLayout is the root view under a second
 * name.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.network.databinding.CommonLoaderViewBinding;
import com.zennoren.cna.R;
import com.zennoren.cna.widgets.keyboard.SearchKeyboardLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonLoaderViewBinding commonLoader;

  @NonNull
  public final FrameLayout dataFrameLayout;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final SearchKeyboardLayout keyboard;

  @NonNull
  public final EmptySearchResultViewBinding searchEmptyView;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Same object as the private root; bind assigns it from the cast root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout searchRootLayout;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLoaderViewBinding commonLoader, @NonNull FrameLayout dataFrameLayout,
      @NonNull TextView etSearch, @NonNull SearchKeyboardLayout keyboard,
      @NonNull EmptySearchResultViewBinding searchEmptyView, @NonNull ImageView searchIcon,
      @NonNull ConstraintLayout searchRootLayout) {
    this.rootView = rootView;
    this.commonLoader = commonLoader;
    this.dataFrameLayout = dataFrameLayout;
    this.etSearch = etSearch;
    this.keyboard = keyboard;
    this.searchEmptyView = searchEmptyView;
    this.searchIcon = searchIcon;
    this.searchRootLayout = searchRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when a parent is given, so the parent only supplies layout
    // parameters; the explicit addView below does the attaching, so callers passing true must also
    // pass a parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to search for in id before the lookup, so a break leaves
    // id naming the first view not found; the order of lookups decides which name the error
    // reports.
    missingId: {
      id = R.id.common_loader;
      View commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }
      // Wraps the included loader layout in its own binding; that bind call can throw the same way
      // if a view inside the include is missing.
      CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

      id = R.id.data_frame_layout;
      FrameLayout dataFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataFrameLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.keyboard;
      SearchKeyboardLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.search_empty_view;
      View searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }
      EmptySearchResultViewBinding binding_searchEmptyView = EmptySearchResultViewBinding.bind(searchEmptyView);

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-ID error.
      ConstraintLayout searchRootLayout = (ConstraintLayout) rootView;

      return new FragmentSearchBinding((ConstraintLayout) rootView, binding_commonLoader,
          dataFrameLayout, etSearch, keyboard, binding_searchEmptyView, searchIcon,
          searchRootLayout);
    }
    // Reached only through a break; getResourceName turns the stored int into a name of the form
    // package:id/entry, ending in id/et_search, for example, when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
