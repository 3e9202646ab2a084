/*
 * Wraps a RecyclerView that is the whole layout: bind stores the given view in both fields, so
 * rootView and recyclerView always refer to one object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerSecondaryBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerSecondaryBinding(@NonNull RecyclerView rootView,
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
  public static RecyclerSecondaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up; the only failures are the null check above and a ClassCastException
    // when rootView is not a RecyclerView.
    return new RecyclerSecondaryBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
