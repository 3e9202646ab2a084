/*
 * Wraps a layout whose only view is a RecyclerView, so rootView and recyclerView are the same
 * object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.Contract;

public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerViewBinding(@NonNull final RecyclerView rootView,
      @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_ -> new")
  public static RecyclerViewBinding bind(@NonNull final View rootView) {
    // No child ids are searched because the root is the list itself; a null root fails here with
    // the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    final RecyclerView rv = (RecyclerView) rootView;

    return new RecyclerViewBinding(rv, rv);
  }
}
