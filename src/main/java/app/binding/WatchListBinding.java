/*
 * Binds a ConstraintLayout with an error view, a SwipeRefreshLayout, a RecyclerView, a toolbar and
 * a loading container. bind looks up five children in order and wraps the error and toolbar views
 * in ErrorBinding and ToolbarBinding3. It throws a NullPointerException naming the first missing
 * id. The root itself fills both rootView and container.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class WatchListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Nested binding over the view with id ll_common_error.
   */
  public final ErrorBinding commonError;

  public final ConstraintLayout container;

  /**
   * Found by id rv_watch and stored under the name watchList.
   */
  public final RecyclerView watchList;

  public final SwipeRefreshLayout swipeRefresh;

  public final ToolbarBinding3 toolbar;

  public final View watchLoadingContainer;

  public WatchListBinding(ConstraintLayout rootView,
      ErrorBinding commonError, ConstraintLayout container,
      RecyclerView watchList, SwipeRefreshLayout swipeRefresh,
      ToolbarBinding3 toolbar, View watchLoadingContainer) {
    this.rootView = rootView;
    this.commonError = commonError;
    this.container = container;
    this.watchList = watchList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.watchLoadingContainer = watchLoadingContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The error view is looked up by ll_common_error but exposed as commonError through
   * ErrorBinding. Each nested binding is created right after its view is found, before the
   * later lookups.
   */
  public static WatchListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_common_error;
      View llCommonError = ViewBindings.findChildViewById(rootView, id);
      if (llCommonError == null) {
        break missingId;
      }
      ErrorBinding binding_commonError = ErrorBinding.bind(llCommonError);

      // The root doubles as container. A root of another type throws ClassCastException here,
      // after the error view is bound but before the remaining lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_watch;
      RecyclerView watchList = ViewBindings.findChildViewById(rootView, id);
      if (watchList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This toolbar id comes from the other R class, while the other four ids use the imported
      // one.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding3 binding_toolbar = ToolbarBinding3.bind(toolbar);

      id = R.id.watch_loading_container;
      View watchLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchLoadingContainer == null) {
        break missingId;
      }

      return new WatchListBinding((ConstraintLayout) rootView, binding_commonError, container,
          watchList, swipeRefresh, binding_toolbar, watchLoadingContainer);
    }
    // For example, if swipe_refresh is absent, id still holds that id after the break, since the
    // toolbar and loading container lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
