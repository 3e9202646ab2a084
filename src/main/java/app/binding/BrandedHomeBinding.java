/*
 * Collects the views of a tabbed home screen: an app bar with a tab strip and scroll arrow, a view
 * pager, a floating window view, a coordinator layout and an included toolbar. bind resolves each
 * child under the root in declaration order and jumps to a single throw site on the first miss.
 * Two of the ids come from a separate package's R class instead of the app's. The toolbar is not
 * stored as a raw view but wrapped by ToolbarBinding3.bind, so that binding's own lookups also run
 * during this bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.CnaDragDropSupportViewPager;
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class BrandedHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CnaDragDropSupportViewPager brandedHomeViewPager;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flTopTabs;

  @NonNull
  public final CnaFloatingWindowView floatingWindow;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final LinearLayout llRightArrow;

  /**
   * Distinct from rootView: this is a CoordinatorLayout child found by the root_view id from the
   * other R class, while rootView is the ConstraintLayout passed to bind.
   */
  @NonNull
  public final CoordinatorLayout rootView2;

  @NonNull
  public final AppCompatImageView tabScrollArrow;

  /**
   * Nested binding for the included toolbar layout; its inner views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final ToolbarBinding3 toolbar;

  public BrandedHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CnaDragDropSupportViewPager brandedHomeViewPager, @NonNull View divider,
      @NonNull FrameLayout flTopTabs, @NonNull CnaFloatingWindowView floatingWindow,
      @NonNull TabLayout homeTabLayout, @NonNull LinearLayout llRightArrow,
      @NonNull CoordinatorLayout rootView2, @NonNull AppCompatImageView tabScrollArrow,
      @NonNull ToolbarBinding3 toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.brandedHomeViewPager = brandedHomeViewPager;
    this.divider = divider;
    this.flTopTabs = flTopTabs;
    this.floatingWindow = floatingWindow;
    this.homeTabLayout = homeTabLayout;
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
  public static BrandedHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name whichever
    // lookup broke out.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.branded_home_view_pager;
      CnaDragDropSupportViewPager brandedHomeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (brandedHomeViewPager == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_top_tabs;
      FrameLayout flTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (flTopTabs == null) {
        break missingId;
      }

      id = R.id.floating_window;
      CnaFloatingWindowView floatingWindow = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindow == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      TabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_right_arrow;
      LinearLayout llRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (llRightArrow == null) {
        break missingId;
      }

      // Taken from another package's R class, not the app's, so the layout must give the
      // CoordinatorLayout that package's root_view id for this lookup to find it.
      id = com.mibefen.sdk.R.id.root_view;
      CoordinatorLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tab_scroll_arrow;
      AppCompatImageView tabScrollArrow = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollArrow == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved next by ToolbarBinding3.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the nested layout only after the null check means ToolbarBinding3.bind never
      // receives null; whatever that method does on a missing inner child happens there, not at
      // this method's throw site.
      ToolbarBinding3 binding_toolbar = ToolbarBinding3.bind(toolbar);

      // The ConstraintLayout cast on rootView happens last, only after all ten lookups have
      // succeeded.
      return new BrandedHomeBinding((ConstraintLayout) rootView, appBar, brandedHomeViewPager,
          divider, flTopTabs, floatingWindow, homeTabLayout, llRightArrow, rootView2, tabScrollArrow,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
