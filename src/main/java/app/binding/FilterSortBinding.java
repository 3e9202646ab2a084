/*
 * Binds a ConstraintLayout root holding an apply bar and its button, a close icon, two dividers, a
 * RecyclerView, a SwipeRefreshLayout and a toolbar title TextView. bind resolves all eight
 * children by id, in the order of the fields, and builds the binding only when every one is
 * present. Callers then reach the views through the public final fields, which never change after
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class FilterSortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBtApply;

  @NonNull
  public final Button btApply;

  @NonNull
  public final AppCompatImageView btClose;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RecyclerView rvSortFilters;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each argument
   * was found under the root.
   */
  public FilterSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBtApply, @NonNull Button btApply,
      @NonNull AppCompatImageView btClose, @NonNull View divider, @NonNull View dividerBottom,
      @NonNull RecyclerView rvSortFilters, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomBtApply = bottomBtApply;
    this.btApply = btApply;
    this.btClose = btClose;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.rvSortFilters = rvSortFilters;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches the descendants of rootView, not rootView itself, so each id must
   * belong to a view somewhere below the root.
   */
  @NonNull
  public static FilterSortBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.bottom_bt_apply;
      LinearLayout bottomBtApply = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtApply == null) {
        break missingId;
      }

      id = R.id.bt_apply;
      Button btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.bt_close;
      AppCompatImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.rv_sort_filters;
      RecyclerView rvSortFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvSortFilters == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // toolbar_title is taken from a different R class than the other ids, so it resolves against
      // that other package's ids; the view still has to sit under this root.
      id = com.mibefen.sdk.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a layout that has all eight children but a root that is not
      // a ConstraintLayout fails with ClassCastException instead of the missing-view exception.
      return new FilterSortBinding((ConstraintLayout) rootView, bottomBtApply, btApply, btClose,
          divider, dividerBottom, rvSortFilters, swipeRefreshLayout, toolbarTitle);
    }
    // id still holds the value from the check that failed: if bt_close is absent, the message
    // carries bt_close's full resource name, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
