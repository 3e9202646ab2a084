/*
 * Wraps a layout that consists of a single paging view, so the root and the paging view are the
 * same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zennoren.ui.custom_view.LuxuryPagingView;

import androidx.viewbinding.ViewBinding;

public final class PagingViewBinding implements ViewBinding {
  @NonNull
  public final LuxuryPagingView rootView;

  @NonNull
  public final LuxuryPagingView pagingView;

  public PagingViewBinding(@NonNull LuxuryPagingView rootView,
      @NonNull LuxuryPagingView pagingView) {
    this.rootView = rootView;
    this.pagingView = pagingView;
  }

  @Override
  @NonNull
  public LuxuryPagingView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingViewBinding bind(@NonNull View rootView) {
    // This explicit check gives a named NullPointerException before the cast runs. A non-null root
    // of any other class fails with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast once and stored in both fields.
    LuxuryPagingView pagingView = (LuxuryPagingView) rootView;

    return new PagingViewBinding((LuxuryPagingView) rootView, pagingView);
  }
}
