/*
 * Binds a layout whose LinearLayout root has one required RecyclerView child, and throws an
 * exception naming that child's id if it is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ShortsGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShortsGrid;

  public ShortsGridBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvShortsGrid) {
    this.rootView = rootView;
    this.rvShortsGrid = rvShortsGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a single lookup there is no labelled block; a null result throws at once.
   */
  @NonNull
  public static ShortsGridBinding bind(@NonNull View rootView) {
    int id = R.id.rv_shorts_grid;
    // A child with this id that is not a RecyclerView throws ClassCastException on this
    // assignment.
    RecyclerView rvShortsGrid = ViewBindings.findChildViewById(rootView, id);
    if (rvShortsGrid == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless rootView is a LinearLayout.
    return new ShortsGridBinding((LinearLayout) rootView, rvShortsGrid);
  }
}
