/*
 * Wraps a FrameLayout root and looks up no children inside it, so binding only checks that the
 * root is non-null and then casts it.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExtraContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ExtraContentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here. Nothing else in the tree is
    // checked.
    return new ExtraContentBinding((FrameLayout) rootView);
  }
}
