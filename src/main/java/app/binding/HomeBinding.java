/*
 * Binds a ConstraintLayout root holding an app bar, a top tab strip with a scroll arrow, a view
 * pager, a floating window, a fast button, a transition image, a coordinator layout and an
 * included toolbar. bind searches for twelve children by ID in a fixed order. The last of them,
 * the toolbar, is then bound through ToolbarBinding3, so callers reach the toolbar's own children
 * via the toolbar field. Every field is required: the first lookup that returns null stops the
 * sequence, and the shared tail throws with that ID's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.CnaDragDropSupportViewPager;
import com.zennoren.ui.custom_view.FastButton;
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class HomeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FastButton btnFast;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flTopTabs;

  @NonNull
  public final CnaFloatingWindowView floatingWindow;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final CnaDragDropSupportViewPager homeViewPager;

  @NonNull
  public final ImageView ivWelcomeTransition;

  @NonNull
  public final LinearLayout llRightArrow;

  /**
   * A CoordinatorLayout found by the ID root_view inside the root; it is a child, distinct from
   * the ConstraintLayout held in rootView.
   */
  @NonNull
  public final CoordinatorLayout rootView2;

  @NonNull
  public final AppCompatImageView tabScrollArrow;

  /**
   * Holds the ToolbarBinding3 built from the view with the toolbar ID, not that view itself.
   */
  @NonNull
  public final ToolbarBinding3 toolbar;

  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FastButton btnFast, @NonNull View divider, @NonNull FrameLayout flTopTabs,
      @NonNull CnaFloatingWindowView floatingWindow, @NonNull TabLayout homeTabLayout,
      @NonNull CnaDragDropSupportViewPager homeViewPager, @NonNull ImageView ivWelcomeTransition,
      @NonNull LinearLayout llRightArrow, @NonNull CoordinatorLayout rootView2,
      @NonNull AppCompatImageView tabScrollArrow, @NonNull ToolbarBinding3 toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFast = btnFast;
    this.divider = divider;
    this.flTopTabs = flTopTabs;
    this.floatingWindow = floatingWindow;
    this.homeTabLayout = homeTabLayout;
    this.homeViewPager = homeViewPager;
    this.ivWelcomeTransition = ivWelcomeTransition;
    this.llRightArrow = llRightArrow;
    this.rootView2 = rootView2;
    this.tabScrollArrow = tabScrollArrow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup IDs come from R.NavIds, except root_view and toolbar, which come from a different
      // package's R class.
      id = R.NavIds.app_bar;
      AppBarLayout appBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.NavIds.btn_fast;
      FastButton btnFast = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFast == null) {
        break missingId;
      }

      id = R.NavIds.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.NavIds.fl_top_tabs;
      FrameLayout flTopTabs = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flTopTabs == null) {
        break missingId;
      }

      id = R.NavIds.floating_window;
      CnaFloatingWindowView floatingWindow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (floatingWindow == null) {
        break missingId;
      }

      id = R.NavIds.home_tab_layout;
      TabLayout homeTabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.NavIds.home_view_pager;
      CnaDragDropSupportViewPager homeViewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.NavIds.iv_welcome_transition;
      ImageView ivWelcomeTransition = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeTransition == null) {
        break missingId;
      }

      id = R.NavIds.ll_right_arrow;
      LinearLayout llRightArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llRightArrow == null) {
        break missingId;
      }

      // This shares its name with the root but is a separate child; the lookup searches below the
      // root, so it cannot return the root itself.
      id = com.mibefen.sdk.R.id.root_view;
      CoordinatorLayout rootView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.NavIds.tab_scroll_arrow;
      AppCompatImageView tabScrollArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabScrollArrow == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.toolbar;
      // Found as a plain View because only its binding is kept.
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside ToolbarBinding3.bind propagates out of this method rather than reaching
      // the throw below.
      ToolbarBinding3 binding_toolbar = ToolbarBinding3.bind(toolbar);

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new HomeBinding((ConstraintLayout) rootView, appBar, btnFast, divider, flTopTabs,
          floatingWindow, homeTabLayout, homeViewPager, ivWelcomeTransition, llRightArrow,
          rootView2, tabScrollArrow, binding_toolbar
);
    }
    // For example, if home_tab_layout is missing, id was last set to R.NavIds.home_tab_layout, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
