/*
 * Wraps a layout that is a lone RecyclerView and exposes it as both rootView and list; bind throws
 * NullPointerException for a null root and casts it without any child lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull public final RecyclerView rootView;

  @NonNull public final RecyclerView list;

  public RecyclerListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the root is some other view type.
    RecyclerView list = (RecyclerView) rootView;

    return new RecyclerListBinding((RecyclerView) rootView, list);
  }
}
