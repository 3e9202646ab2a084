/*
 * Binds a layout that is a single RecyclerView. bind casts the root and stores it twice, so
 * rootView and rvSection are the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSection;

  public RecyclerPairBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvSection) {
    this.rootView = rootView;
    this.rvSection = rvSection;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPairBinding bind(@NonNull View rootView) {
    // An explicit null check throws a NullPointerException with the message rootView, instead of
    // producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvSection = (RecyclerView) rootView;

    return new RecyclerPairBinding((RecyclerView) rootView, rvSection);
  }
}
