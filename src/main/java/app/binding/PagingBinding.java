/*
 * Wraps a layout whose root is itself a PagingView. bind only checks for null and casts, so
 * rootView and pagingView hold the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennoren.ui.custom_view.PagingView;

public final class PagingBinding implements ViewBinding {
  @NonNull
  public final PagingView rootView;

  @NonNull
  public final PagingView pagingView;

  public PagingBinding(@NonNull PagingView rootView, @NonNull PagingView pagingView) {
    this.rootView = rootView;
    this.pagingView = pagingView;
  }

  @Override
  @NonNull
  public PagingView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    PagingView pagingView = (PagingView) rootView;

    return new PagingBinding((PagingView) rootView, pagingView);
  }
}
