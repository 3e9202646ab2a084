/*
 * Wraps a layout that is only a FrameLayout, storing that view as both root and frame; bind
 * rejects null and casts, with no child lookups.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleFrameBinding implements ViewBinding {
  public final FrameLayout root;

  public final FrameLayout frame;

  public SingleFrameBinding(FrameLayout root, FrameLayout frame) {
    this.root = root;
    this.frame = frame;
  }

  public static SingleFrameBinding bind(View rootView) {
    // Needed because a cast of null succeeds and would otherwise yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frame = (FrameLayout) rootView;
    return new SingleFrameBinding((FrameLayout) rootView, frame);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
