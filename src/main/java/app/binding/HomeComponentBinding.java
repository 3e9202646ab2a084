/*
 * Binds a home-component layout whose eight required children are found by id under a
 * ConstraintLayout root. Four of them are not stored as views. They are each passed to another
 * binding class's bind, and the resulting binding becomes the field. bind stops at the first
 * missing child and throws an exception naming its id. Otherwise it builds the object from the raw
 * views and nested bindings together.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView;

public final class HomeComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding made from the customisation_prompt view, not the view itself.
   */
  @NonNull
  public final PromptBinding customisationPrompt;

  @NonNull
  public final CnaFloatingWindowView floatingWindow;

  @NonNull
  public final View homeLoadingContainer;

  /**
   * Required here, so this field is never null when built by bind.
   */
  @NonNull
  public final ErrorBinding llCommonError;

  @NonNull
  public final NewsImageBinding loadingView;

  @NonNull
  public final RecyclerView rvComponent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding3 toolbar;

  /**
   * Stores the arguments without checking them; only bind ensures none are null.
   */
  public HomeComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PromptBinding customisationPrompt,
      @NonNull CnaFloatingWindowView floatingWindow, @NonNull View homeLoadingContainer,
      @NonNull ErrorBinding llCommonError, @NonNull NewsImageBinding loadingView,
      @NonNull RecyclerView rvComponent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding3 toolbar) {
    this.rootView = rootView;
    this.customisationPrompt = customisationPrompt;
    this.floatingWindow = floatingWindow;
    this.homeLoadingContainer = homeLoadingContainer;
    this.llCommonError = llCommonError;
    this.loadingView = loadingView;
    this.rvComponent = rvComponent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, and each nested bind runs right after its view is found. For
   * example, with customisation_prompt present but floating_window absent, PromptBinding.bind has
   * already run before the exception names floating_window.
   */
  @NonNull
  public static HomeComponentBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.customisation_prompt;
      View customisationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (customisationPrompt == null) {
        break missingId;
      }
      // Called only after the null check, so PromptBinding.bind never receives null.
      PromptBinding binding_customisationPrompt = PromptBinding.bind(customisationPrompt);

      id = R.id.floating_window;
      CnaFloatingWindowView floatingWindow = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindow == null) {
        break missingId;
      }

      id = R.id.home_loading_container;
      View homeLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_common_error;
      View ll_common_error = ViewBindings.findChildViewById(rootView, id);
      if (ll_common_error == null) {
        break missingId;
      }
      ErrorBinding llCommonError = ErrorBinding.bind(ll_common_error);

      // Uses an id from a different R class than most others here.
      id = com.mibefen.sdk.R.id.loading_view;
      View loading_view = ViewBindings.findChildViewById(rootView, id);
      NewsImageBinding loadingView;
      // The if/else form behaves like the other checks: a null result breaks with id still set to
      // the loading view's id.
      if (loading_view == null) {
        break missingId;
      } else {
        loadingView = NewsImageBinding.bind(loading_view);
      }

      id = R.id.rv_component;
      RecyclerView rvComponent = ViewBindings.findChildViewById(rootView, id);
      if (rvComponent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Same external R class as the loading view; the toolbar child must carry that library's id.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding3 binding_toolbar = ToolbarBinding3.bind(toolbar);

      // Reached only once all eight lookups succeed; the cast fails with ClassCastException for a
      // non-ConstraintLayout root.
      return new HomeComponentBinding((ConstraintLayout) rootView, binding_customisationPrompt,
          floatingWindow, homeLoadingContainer, llCommonError, loadingView, rvComponent,
          swipeRefreshLayout, binding_toolbar);
    }
    // Reached only through a break; getResourceName supplies the package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
