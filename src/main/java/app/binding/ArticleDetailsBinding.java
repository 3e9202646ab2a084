/*
 * Holds typed references to the views of one article-details layout, found once by bind and
 * exposed as public final fields. bind looks up the child ids in a fixed order and keeps the id of
 * the current lookup in a single local. It then either builds the object from the views it found
 * or throws an exception naming the first required id that was absent. Three lookups are optional
 * and leave their field null instead of failing. The toolbar and error views are wrapped in their
 * own binding classes rather than stored as raw views.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView;
import com.google.android.material.appbar.AppBarLayout;

public final class ArticleDetailsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SwipeRefreshLayout articleDetailsContainer;

  @NonNull
  public final CnaFloatingWindowView floatingWindow;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Null when the bound tree has no ll_common_error child; otherwise it holds the binding built
   * from that child, so callers must check for null before use.
   */
  @Nullable
  public final ErrorBinding llCommonError;

  @NonNull
  public final FrameLayout pageNotFoundContainer;

  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  /**
   * Null when the tree lacks rv_nested_scroll_parent; bind does not fail on it.
   */
  @Nullable
  public final NestedScrollView rvNestedScrollParent;

  @NonNull
  public final RecyclerView rvStoryDetails;

  /**
   * Null when rv_story_details2 is absent, unlike rvStoryDetails, whose absence makes bind throw.
   */
  @Nullable
  public final RecyclerView rvStoryDetails2;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutMicroSite;

  /**
   * A nested binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  @NonNull
  public final WebView wvMicroSite;

  public ArticleDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull SwipeRefreshLayout articleDetailsContainer,
      @NonNull CnaFloatingWindowView floatingWindow, @NonNull FrameLayout layoutContainer,
      @Nullable ErrorBinding llCommonError, @NonNull FrameLayout pageNotFoundContainer,
      @NonNull CoordinatorLayout rootCoordinatorLayout,
      @Nullable NestedScrollView rvNestedScrollParent, @NonNull RecyclerView rvStoryDetails,
      @Nullable RecyclerView rvStoryDetails2,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutMicroSite, @NonNull ToolbarBinding2 toolbar,
      @NonNull WebView wvMicroSite) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.articleDetailsContainer = articleDetailsContainer;
    this.floatingWindow = floatingWindow;
    this.layoutContainer = layoutContainer;
    this.llCommonError = llCommonError;
    this.pageNotFoundContainer = pageNotFoundContainer;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.rvNestedScrollParent = rvNestedScrollParent;
    this.rvStoryDetails = rvStoryDetails;
    this.rvStoryDetails2 = rvStoryDetails2;
    this.swipeRefreshLayoutMicroSite = swipeRefreshLayoutMicroSite;
    this.toolbar = toolbar;
    this.wvMicroSite = wvMicroSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated tree and inflates nothing. For example, if app_bar and
   * article_details_container are found but floating_window is not, the block is left with id
   * holding R.id.floating_window, and the exception names that view.
   */
  @NonNull
  public static ArticleDetailsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the view that was
      // missing.
      id = R.id.app_bar;
      // The generic lookup is cast to the local's type, so a child with the right id but another
      // view class throws ClassCastException here.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.article_details_container;
      SwipeRefreshLayout articleDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailsContainer == null) {
        break missingId;
      }

      id = R.id.floating_window;
      CnaFloatingWindowView floatingWindow = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindow == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Optional: a missing error view leaves the field null, and only a found view is handed to
      // ErrorBinding.bind.
      id = R.id.ll_common_error;
      View ll_common_error = ViewBindings.findChildViewById(rootView, id);
      ErrorBinding llCommonError;
      if (ll_common_error == null) {
        llCommonError = null;
      } else {
        llCommonError = ErrorBinding.bind(ll_common_error);
      }

      id = R.id.page_not_found_container;
      FrameLayout pageNotFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageNotFoundContainer == null) {
        break missingId;
      }

      id = R.id.root_coordinator_layout;
      CoordinatorLayout rootCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootCoordinatorLayout == null) {
        break missingId;
      }

      // Optional: a null result is kept as is, and the next lookup overwrites id before any break
      // can report it.
      id = R.id.rv_nested_scroll_parent;
      NestedScrollView rvNestedScrollParent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rv_story_details;
      RecyclerView rvStoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvStoryDetails == null) {
        break missingId;
      }

      id = R.id.rv_story_details2;
      RecyclerView rvStoryDetails2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.swipe_refresh_layout_micro_site;
      SwipeRefreshLayout swipeRefreshLayoutMicroSite = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutMicroSite == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, so the toolbar child must carry
      // that library's id.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding2.bind never receives null.
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      id = R.id.wv_micro_site;
      WebView wvMicroSite = ViewBindings.findChildViewById(rootView, id);
      if (wvMicroSite == null) {
        break missingId;
      }

      // Reached only when every required view was found; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ArticleDetailsBinding((ConstraintLayout) rootView, appBar, articleDetailsContainer,
          floatingWindow, layoutContainer, llCommonError, pageNotFoundContainer,
          rootCoordinatorLayout, rvNestedScrollParent, rvStoryDetails, rvStoryDetails2,
          swipeRefreshLayoutMicroSite, binding_toolbar, wvMicroSite);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
