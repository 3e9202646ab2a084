/*
 * Wraps a root view that is itself the sort and filter view, so there are no children to look up;
 * bind only checks for null and casts.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennoren.ui.custom_view.LuxurySortFilterView;

public final class LuxurySortFilterBinding implements ViewBinding {
  @NonNull
  public final LuxurySortFilterView rootView;

  @NonNull
  public final LuxurySortFilterView sortFilterView;

  public LuxurySortFilterBinding(@NonNull LuxurySortFilterView rootView,
      @NonNull LuxurySortFilterView sortFilterView) {
    this.rootView = rootView;
    this.sortFilterView = sortFilterView;
  }

  @Override
  @NonNull
  public LuxurySortFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxurySortFilterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so the check turns one into an
    // exception named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point to the same object; a root of another type fails here with
    // ClassCastException.
    LuxurySortFilterView sortFilterView = (LuxurySortFilterView) rootView;

    return new LuxurySortFilterBinding((LuxurySortFilterView) rootView, sortFilterView);
  }
}
