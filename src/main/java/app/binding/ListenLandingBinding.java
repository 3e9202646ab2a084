/*
 * Binds a listening landing screen with a LinearLayout root, a pull-to-refresh container, a
 * RecyclerView and two included layouts: an error block and a top toolbar. bind looks each up
 * under the root in order and wraps the two included views with ErrorBinding.bind and
 * ToolbarBinding3.bind right after their null checks. Any absent child ends the lookups and raises
 * a NullPointerException carrying that child's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ListenLandingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included error layout; the host reaches the error views through this
   * object.
   */
  @NonNull
  public final ErrorBinding llCommonError;

  @NonNull
  public final RecyclerView rvListenLanding;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding3 topBar;

  public ListenLandingBinding(@NonNull LinearLayout rootView, @NonNull ErrorBinding llCommonError,
      @NonNull RecyclerView rvListenLanding, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding3 topBar) {
    this.rootView = rootView;
    this.llCommonError = llCommonError;
    this.rvListenLanding = rvListenLanding;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included error view is looked up first, so a layout missing it fails before any other
      // child is checked.
      id = R.id.ll_common_error;
      View llCommonError = ViewBindings.findChildViewById(rootView, id);
      if (llCommonError == null) {
        break missingId;
      }
      ErrorBinding binding_llCommonError = ErrorBinding.bind(llCommonError);

      id = R.id.rv_listen_landing;
      RecyclerView rvListenLanding = ViewBindings.findChildViewById(rootView, id);
      if (rvListenLanding == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ToolbarBinding3 binding_topBar = ToolbarBinding3.bind(topBar);

      // The LinearLayout cast applies to the root passed in, not to any child, and runs only after
      // every lookup has succeeded.
      return new ListenLandingBinding((LinearLayout) rootView, binding_llCommonError, rvListenLanding,
          swipeRefreshLayout, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
