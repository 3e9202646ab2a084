/*
 * Wraps a layout made of a single RecyclerView. bind casts the given root once and stores it as
 * both rootView and recyclerView, so the two fields hold the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding2 implements ViewBinding {
  @NonNull public final RecyclerView rootView;

  @NonNull public final RecyclerView recyclerView;

  public RecyclerViewBinding2(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new RecyclerViewBinding2((RecyclerView) rootView, recyclerView);
  }
}
