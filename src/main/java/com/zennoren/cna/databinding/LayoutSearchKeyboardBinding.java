/*
 * Wraps layout_search_keyboard, whose ConstraintLayout root holds a single child, the keyboardRV
 * list view. inflate builds the tree and passes it to bind. bind finds that one child by id and
 * fails with an exception naming the id if it is absent.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;
import com.zennoren.cna.widgets.keyboard.KeyEventInterceptRecyclerView;

public final class LayoutSearchKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id, not cast from the root, so the root and this view are different objects.
   */
  @NonNull
  public final KeyEventInterceptRecyclerView keyboardRV;

  private LayoutSearchKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyEventInterceptRecyclerView keyboardRV) {
    this.rootView = rootView;
    this.keyboardRV = keyboardRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the addView below runs when requested and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_search_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchKeyboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.keyboardRV;
      // The lookup's generic return type is checked at this assignment, so a view with this id of
      // another class throws ClassCastException.
      KeyEventInterceptRecyclerView keyboardRV = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRV == null) {
        break missingId;
      }

      // The root is cast only now; a root that is not a ConstraintLayout throws ClassCastException
      // even though the child was found.
      return new LayoutSearchKeyboardBinding((ConstraintLayout) rootView, keyboardRV);
    }
    // Reached only when keyboardRV is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
