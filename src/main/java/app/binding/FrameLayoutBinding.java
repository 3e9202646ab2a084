/*
 * Wraps a view that is itself a FrameLayout, with no child lookups; rootView and layout are the
 * same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  public FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with message rootView for a null argument; a
    // non-FrameLayout argument instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout layout = (FrameLayout) rootView;

    return new FrameLayoutBinding((FrameLayout) rootView, layout);
  }
}
