/*
 * Binds a layout consisting only of a ConstraintLayout root, stored in both rootView and root,
 * which therefore always refer to the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  public RootOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootOnlyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type; no child lookups are made.
    ConstraintLayout root = (ConstraintLayout) rootView;

    return new RootOnlyBinding((ConstraintLayout) rootView, root);
  }
}
