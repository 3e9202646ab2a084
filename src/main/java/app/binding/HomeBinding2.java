/*
 * Binds the home screen layout, whose root must be a ConstraintLayout, to typed fields. bind
 * resolves each required child through ViewBindings.findChildViewById, which searches below the
 * root rather than matching the root itself. The error block and the toolbar are wrapped in their
 * own nested bindings. The first child that cannot be found stops binding and surfaces as a
 * NullPointerException carrying that view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennoren.R;
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout brandedHomeLoadingContainer;

  @NonNull
  public final CnaFloatingWindowView floatingWindow;

  /**
   * Nested binding for the ll_common_error view; its children are resolved by ErrorBinding.bind.
   */
  @NonNull
  public final ErrorBinding errorLayout;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested ToolbarBinding3 built from the view found by the SDK toolbar id.
   */
  @NonNull
  public final ToolbarBinding3 toolbar;

  public HomeBinding2(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout brandedHomeLoadingContainer,
      @NonNull CnaFloatingWindowView floatingWindow, @NonNull ErrorBinding errorLayout,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding3 toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.brandedHomeLoadingContainer = brandedHomeLoadingContainer;
    this.floatingWindow = floatingWindow;
    this.errorLayout = errorLayout;
    this.coordinatorRoot = coordinatorRoot;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so reordering them changes which id is reported when several
    // are absent. With both app_bar and rv_component gone, the message names app_bar only.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.branded_home_loading_container;
      RelativeLayout brandedHomeLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandedHomeLoadingContainer == null) {
        break missingId;
      }

      id = R.id.floating_window;
      CnaFloatingWindowView floatingWindow = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindow == null) {
        break missingId;
      }

      id = R.id.ll_common_error;
      View llCommonError = ViewBindings.findChildViewById(rootView, id);
      if (llCommonError == null) {
        break missingId;
      }
      // ErrorBinding.bind runs on the found view immediately; an exception it throws for its own
      // children leaves this method directly, not through the missingId path.
      ErrorBinding errorLayout = ErrorBinding.bind(llCommonError);

      // root_view and toolbar come from com.mibefen.sdk.R, unlike the other ids, so the layout
      // must declare those exact resource ids.
      id = com.mibefen.sdk.R.id.root_view;
      CoordinatorLayout coordinatorRoot = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorRoot == null) {
        break missingId;
      }

      id = R.id.rv_component;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The raw toolbar view is used only to build toolbar3; the binding keeps the wrapper, not
      // the view.
      ToolbarBinding3 toolbar3 = ToolbarBinding3.bind(toolbar);

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is any
      // other type.
      return new HomeBinding2((ConstraintLayout) rootView, appBar, brandedHomeLoadingContainer,
          floatingWindow, errorLayout, coordinatorRoot, recyclerView, swipeRefreshLayout,
          toolbar3);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
