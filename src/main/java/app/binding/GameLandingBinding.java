/*
 * Binds a screen with a LinearLayout root holding a toolbar, a loader compose view, an error panel
 * and a swipe-to-refresh list. Two children are included sub-layouts. Each is found as a plain
 * view and then passed to its own binding class, so callers reach its inner views through a nested
 * binding object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennoren.R;
import com.zennoren.ui.main.tab.games.loader.GameLoaderComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameLandingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameLoaderComposeView cvLoader;

  @NonNull
  public final CommonErrorBinding llCommonError;

  @NonNull
  public final RecyclerView rvGameLanding;

  @NonNull
  public final SwipeRefreshLayout srlGameLanding;

  @NonNull
  public final ToolbarBinding3 topBar;

  public GameLandingBinding(@NonNull LinearLayout rootView,
      @NonNull GameLoaderComposeView cvLoader, @NonNull CommonErrorBinding llCommonError,
      @NonNull RecyclerView rvGameLanding, @NonNull SwipeRefreshLayout srlGameLanding,
      @NonNull ToolbarBinding3 topBar) {
    this.rootView = rootView;
    this.cvLoader = cvLoader;
    this.llCommonError = llCommonError;
    this.rvGameLanding = rvGameLanding;
    this.srlGameLanding = srlGameLanding;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLandingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    missingId: {
      id = R.id.cv_loader;
      GameLoaderComposeView cvLoader = (GameLoaderComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cvLoader == null) {
        break missingId;
      }

      id = R.id.ll_common_error;
      // Fetched as a plain View, because only its own binding class knows the inner structure.
      View llCommonError = ViewBindings.findChildViewById(rootView, id);
      if (llCommonError == null) {
        break missingId;
      }
      // The nested binding is built from the included layout's root view, so it sees only the
      // children of that sub-layout.
      CommonErrorBinding binding_llCommonError = CommonErrorBinding.bind(llCommonError);

      id = R.id.rv_game_landing;
      RecyclerView rvGameLanding = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGameLanding == null) {
        break missingId;
      }

      id = R.id.srl_game_landing;
      SwipeRefreshLayout srlGameLanding = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlGameLanding == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Same pattern as the error panel: the topBar field holds the ToolbarBinding3 wrapper, not
      // the raw view.
      ToolbarBinding3 binding_topBar = ToolbarBinding3.bind(topBar);

      // Arguments must follow the constructor's parameter order. The root is cast to LinearLayout,
      // which throws ClassCastException if the layout's top element is another type.
      return new GameLandingBinding((LinearLayout) rootView, cvLoader, binding_llCommonError,
          rvGameLanding, srlGameLanding, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
