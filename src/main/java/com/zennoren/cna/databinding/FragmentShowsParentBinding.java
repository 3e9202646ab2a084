/*
 * Inflates or binds the fragment_shows_parent layout and holds typed references to its banner
 * container and vertical rails grid. Both inflate overloads end in bind. bind looks up each
 * required child by id and either returns a binding holding all of them or throws, naming the
 * first id it could not find.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentShowsParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flShowsBannerContainer;

  @NonNull
  public final VerticalGridView vgShowsRailsList;

  private FragmentShowsParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flShowsBannerContainer, @NonNull VerticalGridView vgShowsRailsList) {
    this.rootView = rootView;
    this.flShowsBannerContainer = flShowsBannerContainer;
    this.vgShowsRailsList = vgShowsRailsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowsParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attachment is done by addView below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.fragment_shows_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowsParentBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. At that
    // point id still holds the lookup that failed.
    missingId: {
      id = R.id.fl_shows_banner_container;
      // findChildViewById searches below rootView. A view with this id but a type other than
      // FrameLayout fails with ClassCastException here, not with the missing-view message.
      FrameLayout flShowsBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flShowsBannerContainer == null) {
        break missingId;
      }

      id = R.id.vg_shows_rails_list;
      VerticalGridView vgShowsRailsList = ViewBindings.findChildViewById(rootView, id);
      if (vgShowsRailsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentShowsParentBinding((ConstraintLayout) rootView, flShowsBannerContainer,
          vgShowsRailsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
