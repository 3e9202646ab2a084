/*
 * Binds a section landing layout with a ConstraintLayout root to typed fields. bind looks up every
 * child as required, none optional, through ViewBindings.findChildViewById. Along the way it
 * builds three nested bindings, ErrorBinding, NewsImageBinding and ToolbarBinding3, from container
 * views. Lookup stops at the first absent id, which is reported by resource name in a
 * NullPointerException. Next to the main RecyclerView and its SwipeRefreshLayout, the layout
 * carries a second refresh container and a ViewStub for micro-site content, and both sets of views
 * are bound at once.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.CnaSectionNavigationView;
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CnaFloatingWindowView floatingWindow;

  /**
   * Found under the id ll; the field name differs from the id.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ErrorBinding errorLayout;

  /**
   * A NewsImageBinding wrapping the SDK loading_view, not the raw view.
   */
  @NonNull
  public final NewsImageBinding loadingView;

  @NonNull
  public final FrameLayout microSiteWebViewContainer;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final RecyclerView rvComponent;

  @NonNull
  public final RelativeLayout sectionLandingSrContainer;

  /**
   * Typed as plain View because bind looks it up without a narrower type.
   */
  @NonNull
  public final View sectionLoadingContainer;

  @NonNull
  public final CnaSectionNavigationView sectionNavigation;

  @NonNull
  public final ToolbarBinding3 sectionTopBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutMicroSite;

  @NonNull
  public final View divider;

  /**
   * The ViewStub as found at bind time. ViewStub.inflate replaces the stub in the hierarchy, so
   * after inflation this field still points at the detached stub rather than at the inflated
   * content.
   */
  @NonNull
  public final ViewStub microSiteStub;

  public SectionBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CnaFloatingWindowView floatingWindow, @NonNull LinearLayout llContainer,
      @NonNull ErrorBinding errorLayout, @NonNull NewsImageBinding loadingView,
      @NonNull FrameLayout microSiteWebViewContainer, @NonNull CoordinatorLayout coordinatorRoot,
      @NonNull RecyclerView rvComponent, @NonNull RelativeLayout sectionLandingSrContainer,
      @NonNull View sectionLoadingContainer, @NonNull CnaSectionNavigationView sectionNavigation,
      @NonNull ToolbarBinding3 sectionTopBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutMicroSite, @NonNull View divider,
      @NonNull ViewStub microSiteStub) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.floatingWindow = floatingWindow;
    this.llContainer = llContainer;
    this.errorLayout = errorLayout;
    this.loadingView = loadingView;
    this.microSiteWebViewContainer = microSiteWebViewContainer;
    this.coordinatorRoot = coordinatorRoot;
    this.rvComponent = rvComponent;
    this.sectionLandingSrContainer = sectionLandingSrContainer;
    this.sectionLoadingContainer = sectionLoadingContainer;
    this.sectionNavigation = sectionNavigation;
    this.sectionTopBar = sectionTopBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshLayoutMicroSite = swipeRefreshLayoutMicroSite;
    this.divider = divider;
    this.microSiteStub = microSiteStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    // id survives the labeled block so that the throw below can report which lookup broke out.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.floating_window;
      CnaFloatingWindowView floatingWindow = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindow == null) {
        break missingId;
      }

      // The local is named ll to match the id and is passed to the constructor as llContainer.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_common_error;
      View llCommonError = ViewBindings.findChildViewById(rootView, id);
      if (llCommonError == null) {
        break missingId;
      }
      ErrorBinding errorLayout = ErrorBinding.bind(llCommonError);

      // loading_view and root_view come from com.mibefen.sdk.R. The found view is wrapped as
      // NewsImageBinding, which may throw for its own children.
      id = com.mibefen.sdk.R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Each nested binding is built right after its container is found; a failure inside
      // NewsImageBinding.bind escapes this method as its own exception instead of through the
      // message built at the end.
      NewsImageBinding loadingView2 = NewsImageBinding.bind(loadingView);

      id = R.id.micro_site_web_view_container;
      FrameLayout microSiteWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (microSiteWebViewContainer == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.root_view;
      CoordinatorLayout coordinatorRoot = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorRoot == null) {
        break missingId;
      }

      id = R.id.rv_component;
      RecyclerView rvComponent = ViewBindings.findChildViewById(rootView, id);
      if (rvComponent == null) {
        break missingId;
      }

      id = R.id.section_landing_sr_container;
      RelativeLayout sectionLandingSrContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionLandingSrContainer == null) {
        break missingId;
      }

      id = R.id.section_loading_container;
      View sectionLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionLoadingContainer == null) {
        break missingId;
      }

      id = R.id.section_navigation;
      CnaSectionNavigationView sectionNavigation = ViewBindings.findChildViewById(rootView, id);
      if (sectionNavigation == null) {
        break missingId;
      }

      id = R.id.section_top_bar;
      View sectionTopBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTopBar == null) {
        break missingId;
      }
      // sectionTopBar2 keeps the ToolbarBinding3 wrapper; the raw sectionTopBar view is not
      // stored.
      ToolbarBinding3 sectionTopBar2 = ToolbarBinding3.bind(sectionTopBar);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_micro_site;
      SwipeRefreshLayout swipeRefreshLayoutMicroSite = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutMicroSite == null) {
        break missingId;
      }

      // divider is required here, so a layout without v_divider fails to bind.
      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The stub must still be in the hierarchy when bind runs. Once it has been inflated it is no
      // longer a child of the root, so this lookup returns null and binding throws for
      // wv_micro_site_stub.
      id = R.id.wv_micro_site_stub;
      ViewStub microSiteStub = ViewBindings.findChildViewById(rootView, id);
      if (microSiteStub == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException even
      // after all lookups succeed.
      return new SectionBinding((ConstraintLayout) rootView, appBar, floatingWindow, ll,
          errorLayout, loadingView2, microSiteWebViewContainer, coordinatorRoot, rvComponent,
          sectionLandingSrContainer, sectionLoadingContainer, sectionNavigation, sectionTopBar2,
          swipeRefreshLayout, swipeRefreshLayoutMicroSite, divider, microSiteStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
