/*
 * Binds a layout whose root is itself a PagingView, with no child lookups. bind rejects a null
 * root with a NullPointerException and then casts it, so rootView and pagingView end up as the
 * same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennoren.ui.custom_view.PagingView;

public final class PagingViewBinding2 implements ViewBinding {
  @NonNull
  public final PagingView rootView;

  @NonNull
  public final PagingView pagingView;

  public PagingViewBinding2(@NonNull PagingView rootView, @NonNull PagingView pagingView) {
    this.rootView = rootView;
    this.pagingView = pagingView;
  }

  @Override
  @NonNull
  public PagingView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingViewBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PagingView pagingView = (PagingView) rootView;

    return new PagingViewBinding2((PagingView) rootView, pagingView);
  }
}
