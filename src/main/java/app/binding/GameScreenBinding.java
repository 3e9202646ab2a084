/*
 * Binds a game screen layout: a ConstraintLayout root holding a LinearLayout container, a game web
 * view, two nested bindings for an app bar and an ad slot, and three views that may be absent.
 * bind walks the children in order and breaks out with the id of the first required one missing.
 * The optional ones are read without a check and stored as null when the layout lacks them. There
 * is no inflate method, so callers build the view tree themselves and pass its root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.GameWebView;
import com.zennoren.ui.main.tab.games.loader.GameLoaderComposeView;

import org.jetbrains.annotations.Contract;

public final class GameScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * May be null, as may gameAdsTitleContainer and vLoading, since bind stores them without any
   * check; test before use.
   */
  @Nullable
  public final GameLoaderComposeView cvLoader;

  @Nullable
  public final LinearLayout gameAdsTitleContainer;

  @NonNull
  public final GameArchivesBinding gameAppBar;

  @NonNull
  public final LeaderAdBinding gameDetailAds;

  @NonNull
  public final GameWebView gameWebview;

  @Nullable
  public final View vLoading;

  public GameScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout container, @Nullable final GameLoaderComposeView cvLoader,
      @Nullable final LinearLayout gameAdsTitleContainer,
      @NonNull final GameArchivesBinding gameAppBar, @NonNull final LeaderAdBinding gameDetailAds,
      @NonNull final GameWebView gameWebview, @Nullable final View vLoading) {
    this.rootView = rootView;
    this.container = container;
    this.cvLoader = cvLoader;
    this.gameAdsTitleContainer = gameAdsTitleContainer;
    this.gameAppBar = gameAppBar;
    this.gameDetailAds = gameDetailAds;
    this.gameWebview = gameWebview;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_ -> new")
  public static GameScreenBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing required view; optional views may be null.
    int id;
    missingId: {
      id = R.id.container;
      final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Optional lookups leave id untouched, so a later break still reports the last required id
      // assigned.
      final GameLoaderComposeView cvLoader = ViewBindings.findChildViewById(rootView,
          com.zennoren.R.id.cv_loader);

      final LinearLayout gameAdsTitleContainer = ViewBindings.findChildViewById(rootView,
          com.zennoren.R.id.game_ads_title_container);

      id = com.zennoren.R.id.game_app_bar;
      final View gameAppBar = ViewBindings.findChildViewById(rootView, id);
      if (gameAppBar == null) {
        break missingId;
      }
      // Wraps the found child in its own binding type through that type's bind; this method checks
      // only that the child exists.
      final GameArchivesBinding binding_gameAppBar = GameArchivesBinding.bind(gameAppBar);

      id = com.zennoren.R.id.game_detail_ads;
      final View gameDetailAds = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailAds == null) {
        break missingId;
      }
      final LeaderAdBinding binding_gameDetailAds = LeaderAdBinding.bind(gameDetailAds);

      id = com.zennoren.R.id.game_webview;
      final GameWebView gameWebview = ViewBindings.findChildViewById(rootView, id);
      if (gameWebview == null) {
        break missingId;
      }

      final View vLoading = ViewBindings.findChildViewById(rootView,
          com.zennoren.R.id.v_loading);

      // The cast assumes the root is a ConstraintLayout.
      return new GameScreenBinding((ConstraintLayout) rootView, container, cvLoader,
          gameAdsTitleContainer, binding_gameAppBar, binding_gameDetailAds, gameWebview, vLoading);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
