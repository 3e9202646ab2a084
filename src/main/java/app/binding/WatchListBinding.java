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

  public final CommonErrorBinding commonError;

  public final ConstraintLayout container;

  public final RecyclerView rvWatch;

  public final SwipeRefreshLayout swipeRefresh;

  public final SectionBarBinding toolbar;

  public final View watchLoadingContainer;

  public WatchListBinding(ConstraintLayout rootView,
      CommonErrorBinding commonError, ConstraintLayout container,
      RecyclerView rvWatch, SwipeRefreshLayout swipeRefresh,
      SectionBarBinding toolbar, View watchLoadingContainer) {
    this.rootView = rootView;
    this.commonError = commonError;
    this.container = container;
    this.rvWatch = rvWatch;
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
   * CommonErrorBinding. Each nested binding is created right after its view is found, before the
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
      CommonErrorBinding binding_commonError = CommonErrorBinding.bind(llCommonError);

      // container is the root view itself, so container and rootView are the same object. A root
      // that is not a ConstraintLayout fails this cast before any later lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_watch;
      RecyclerView rvWatch = ViewBindings.findChildViewById(rootView, id);
      if (rvWatch == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SectionBarBinding binding_toolbar = SectionBarBinding.bind(toolbar);

      id = R.id.watch_loading_container;
      View watchLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchLoadingContainer == null) {
        break missingId;
      }

      return new WatchListBinding((ConstraintLayout) rootView, binding_commonError, container,
          rvWatch, swipeRefresh, binding_toolbar, watchLoadingContainer);
    }
    // id holds the last ID tried, which is the missing one. getResourceName throws
    // Resources.NotFoundException if the root's resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
