/*
 * Binds the layout that lists popular and recent searches, giving typed access to a loader, two
 * frames, two constraint containers, two Flow helpers and two headings. inflate builds the tree
 * from fragment_search_popular_recent and passes it to bind; bind can also take a tree the caller
 * already has. bind looks up nine references in a fixed order, the loader include followed by
 * eight children, and stops at the first one absent, throwing with its resource name, so a
 * returned instance never holds a null field. The popular and recent groups mirror each other
 * field for field.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.network.databinding.CommonLoaderViewBinding;
import com.zennoren.cna.R;

public final class FragmentSearchPopularRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonLoaderViewBinding commonLoader;

  @NonNull
  public final FrameLayout flPopularSearches;

  @NonNull
  public final FrameLayout flRecentSearches;

  @NonNull
  public final ConstraintLayout popularConstraint;

  /**
   * Flow is a ConstraintLayout helper that positions other views it references; bind finds it by
   * ID like an ordinary child, and it must be present for bind to succeed.
   */
  @NonNull
  public final Flow popularLayoutFlow;

  @NonNull
  public final ConstraintLayout recentConstraint;

  @NonNull
  public final Flow recentLayoutFlow;

  @NonNull
  public final TextView tvPopularSearches;

  @NonNull
  public final TextView tvRecentSearches;

  private FragmentSearchPopularRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLoaderViewBinding commonLoader, @NonNull FrameLayout flPopularSearches,
      @NonNull FrameLayout flRecentSearches, @NonNull ConstraintLayout popularConstraint,
      @NonNull Flow popularLayoutFlow, @NonNull ConstraintLayout recentConstraint,
      @NonNull Flow recentLayoutFlow, @NonNull TextView tvPopularSearches,
      @NonNull TextView tvRecentSearches) {
    this.rootView = rootView;
    this.commonLoader = commonLoader;
    this.flPopularSearches = flPopularSearches;
    this.flRecentSearches = flRecentSearches;
    this.popularConstraint = popularConstraint;
    this.popularLayoutFlow = popularLayoutFlow;
    this.recentConstraint = recentConstraint;
    this.recentLayoutFlow = recentLayoutFlow;
    this.tvPopularSearches = tvPopularSearches;
    this.tvRecentSearches = tvRecentSearches;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPopularRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container; the three-argument form should be used when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPopularRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call and handled by addView below, so the
    // returned root is always the inflated layout's own root, never the parent.
    View root = inflater.inflate(R.layout.fragment_search_popular_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPopularRecentBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside this labeled block so its last value survives the break and feeds the error
    // message after the block.
    missingId: {
      id = R.id.common_loader;
      View commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }
      // The loader is an included layout, so the found view is wrapped in CommonLoaderViewBinding,
      // whose own bind may throw for views missing inside it.
      CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

      id = R.id.fl_popular_searches;
      FrameLayout flPopularSearches = ViewBindings.findChildViewById(rootView, id);
      if (flPopularSearches == null) {
        break missingId;
      }

      id = R.id.fl_recent_searches;
      FrameLayout flRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (flRecentSearches == null) {
        break missingId;
      }

      id = R.id.popular_constraint;
      ConstraintLayout popularConstraint = ViewBindings.findChildViewById(rootView, id);
      if (popularConstraint == null) {
        break missingId;
      }

      id = R.id.popular_layout_flow;
      Flow popularLayoutFlow = ViewBindings.findChildViewById(rootView, id);
      if (popularLayoutFlow == null) {
        break missingId;
      }

      id = R.id.recent_constraint;
      ConstraintLayout recentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (recentConstraint == null) {
        break missingId;
      }

      id = R.id.recent_layout_flow;
      Flow recentLayoutFlow = ViewBindings.findChildViewById(rootView, id);
      if (recentLayoutFlow == null) {
        break missingId;
      }

      id = R.id.tv_popular_searches;
      TextView tvPopularSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularSearches == null) {
        break missingId;
      }

      id = R.id.tv_recent_searches;
      TextView tvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearches == null) {
        break missingId;
      }

      // All lookups above succeeded when control reaches this line, so every argument is non-null;
      // only the cast of the root can still fail, with ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new FragmentSearchPopularRecentBinding((ConstraintLayout) rootView,
          binding_commonLoader, flPopularSearches, flRecentSearches, popularConstraint,
          popularLayoutFlow, recentConstraint, recentLayoutFlow, tvPopularSearches,
          tvRecentSearches);
    }
    // Example: if fl_recent_searches is absent, the loader and fl_popular_searches lookups pass,
    // id is left at R.id.fl_recent_searches, and the message names that entry even when later
    // views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
