package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * ShortsGridBinding2 gives direct access to the views of a shorts grid layout.
 *
 * Views included in this binding:
 * - shortsGrid: RecyclerView showing the grid items.
 * - viewMoreButton: AppCompatTextView acting as a "view more" button.
 * - container: The root LinearLayout.
 */

public final class ShortsGridBinding2 implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout container;

  @NonNull public final RecyclerView shortsGrid;

  @NonNull public final AppCompatTextView viewMoreButton;

  /**
   * Parameter order differs from field order. When built by bind, container is the same object as
   * rootView.
   */
  public ShortsGridBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnViewMore,
      @NonNull RecyclerView rvShortsGrid, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.container = root;
    this.shortsGrid = rvShortsGrid;
    this.viewMoreButton = btnViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the view-more button and the grid list. Both are required, and the button is looked up
   * first.
   */
  @NonNull
  public static ShortsGridBinding2 bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_view_more;
      AppCompatTextView viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      id = R.id.rv_shorts_grid;
      RecyclerView shortsGrid = ViewBindings.findChildViewById(rootView, id);
      if (shortsGrid == null) {
        break missingId;
      }

      // The root is also exposed as container. The cast runs after both lookups, so a root that is
      // not a LinearLayout throws ClassCastException even with both children present.
      LinearLayout root = (LinearLayout) rootView;

      return new ShortsGridBinding2((LinearLayout) rootView, viewMoreButton, shortsGrid, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
