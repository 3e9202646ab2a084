/*
 * Wraps layout_profile_menu_presenter and exposes its two text views, the item and its header,
 * under a ConstraintLayout root. inflate builds the tree from the layout and passes the root to
 * bind. bind looks up the item first and the header second, and casts the root only when it
 * constructs the binding.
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

public final class LayoutProfileMenuPresenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id in bind; if this view and the header are both missing, the error names this one,
   * because it is looked up first.
   */
  @NonNull
  public final TextView profileMenuItem;

  @NonNull
  public final TextView profileMenuItemHeader;

  private LayoutProfileMenuPresenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView profileMenuItem, @NonNull TextView profileMenuItemHeader) {
    this.rootView = rootView;
    this.profileMenuItem = profileMenuItem;
    this.profileMenuItemHeader = profileMenuItemHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileMenuPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileMenuPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater builds matching layout params but does not attach; attaching
    // below requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_profile_menu_presenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileMenuPresenterBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id still set to that view. If profile_menu_item is found but
    // profile_menu_item_header is not, id is R.id.profile_menu_item_header at the throw.
    missingId: {
      id = R.id.profile_menu_item;
      TextView profileMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (profileMenuItem == null) {
        break missingId;
      }

      id = R.id.profile_menu_item_header;
      TextView profileMenuItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileMenuItemHeader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, only after both
      // children were found.
      return new LayoutProfileMenuPresenterBinding((ConstraintLayout) rootView, profileMenuItem,
          profileMenuItemHeader);
    }
    // Resolves the missing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
