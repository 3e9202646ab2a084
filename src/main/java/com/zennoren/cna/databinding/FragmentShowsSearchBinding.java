/*
 * Inflates or binds the fragment_shows_search layout into one holder of typed child views, plus a
 * nested binding for the included loader. Both inflate overloads end in bind. bind checks the
 * required ids one after another and returns a filled binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id that was missing, so the order of
 * lookups decides which id gets reported.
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

public final class FragmentShowsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a binding object, not a View, because bind wraps the found child with
   * CommonLoaderViewBinding.bind before storing it.
   */
  @NonNull
  public final CommonLoaderViewBinding commonLoader;

  @NonNull
  public final TextView etShowsSearch;

  @NonNull
  public final SearchKeyboardLayout keyboard;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final FrameLayout showsListContainer;

  @NonNull
  public final TextView tvAllProgram;

  private FragmentShowsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLoaderViewBinding commonLoader, @NonNull TextView etShowsSearch,
      @NonNull SearchKeyboardLayout keyboard, @NonNull ImageView searchIcon,
      @NonNull FrameLayout showsListContainer, @NonNull TextView tvAllProgram) {
    this.rootView = rootView;
    this.commonLoader = commonLoader;
    this.etShowsSearch = etShowsSearch;
    this.keyboard = keyboard;
    this.searchIcon = searchIcon;
    this.showsListContainer = showsListContainer;
    this.tvAllProgram = tvAllProgram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false still gives the root layout params from parent.
    // The manual addView then attaches it, so bind sees the same root whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.fragment_shows_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowsSearchBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the common_loader and et_shows_search lookups succeed but keyboard returns null,
    // id equals R.id.keyboard when the break happens. The message then names keyboard, and the
    // icon, container and label lookups never run.
    missingId: {
      id = R.id.common_loader;
      View commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }
      // The loader child is wrapped right after it is found, before the remaining lookups. Any
      // exception from CommonLoaderViewBinding.bind propagates from here instead of producing this
      // class's missing-view message.
      CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

      id = R.id.et_shows_search;
      TextView etShowsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etShowsSearch == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // The assignment's declared type is the expected view class. A view with this id of another
      // class fails with ClassCastException, not with the null check.
      SearchKeyboardLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.shows_list_container;
      FrameLayout showsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (showsListContainer == null) {
        break missingId;
      }

      id = R.id.tv_all_program;
      TextView tvAllProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvAllProgram == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. Arguments follow
      // the constructor's parameter order.
      return new FragmentShowsSearchBinding((ConstraintLayout) rootView, binding_commonLoader,
          etShowsSearch, keyboard, searchIcon, showsListContainer, tvAllProgram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
