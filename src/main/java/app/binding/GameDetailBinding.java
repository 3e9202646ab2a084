/*
 * Gathers the views of a game detail screen: a Compose host, a loader, an ad title row, a nested
 * app bar and ad block, an iframe container, the root itself and a GameWebView. bind walks the
 * required children in a fixed order and wraps the app bar and ad views in their own binding
 * classes. It throws on the first required ID it cannot find. loadingView is the one member that
 * may be null, so code that reads it must check it first.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.GameWebView;
import com.zennoren.ui.main.tab.games.loader.GameLoaderComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final GameLoaderComposeView cvLoader;

    @NonNull
    public final LinearLayout gameAdsTitleContainer;

    @NonNull
    public final GameArchivesBinding gameAppBar;

    @NonNull
    public final LeaderAdBinding gameDetailAds;

    @NonNull
    public final LinearLayout gameIframeContainer;

    @NonNull
    public final ConstraintLayout container;

    public final View loadingView;

    @NonNull
    public final GameWebView wvContent;

    public GameDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView, @NonNull GameLoaderComposeView cvLoader,
            @NonNull LinearLayout gameAdsTitleContainer, @NonNull GameArchivesBinding gameAppBar,
            @NonNull LeaderAdBinding gameDetailAds, @NonNull LinearLayout gameIframeContainer,
            @NonNull ConstraintLayout container, View loadingView,
            @NonNull GameWebView wvContent) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.cvLoader = cvLoader;
        this.gameAdsTitleContainer = gameAdsTitleContainer;
        this.gameAppBar = gameAppBar;
        this.gameDetailAds = gameDetailAds;
        this.gameIframeContainer = gameIframeContainer;
        this.container = container;
        this.loadingView = loadingView;
        this.wvContent = wvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDetailBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID currently being looked up, so a break out of this block leaves it
        // pointing at the missing view for the error message.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.cv_loader;
            GameLoaderComposeView cvLoader = (GameLoaderComposeView) ViewBindings.findChildViewById(rootView, id);
            if (cvLoader == null) {
                break missingId;
            }

            id = R.id.game_ads_title_container;
            LinearLayout gameAdsTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameAdsTitleContainer == null) {
                break missingId;
            }

            id = R.id.game_app_bar;
            View gameAppBar = ViewBindings.findChildViewById(rootView, id);
            if (gameAppBar == null) {
                break missingId;
            }
            // The found child becomes the root of the nested binding. Any exception raised by that
            // binding's own bind propagates out of this method unchanged.
            GameArchivesBinding binding_gameAppBar = GameArchivesBinding.bind(gameAppBar);

            id = R.id.game_detail_ads;
            View gameDetailAds = ViewBindings.findChildViewById(rootView, id);
            if (gameDetailAds == null) {
                break missingId;
            }
            // Same pattern as the app bar: the found child is handed to LeaderAdBinding.bind and
            // the result is kept, not the raw view.
            LeaderAdBinding binding_gameDetailAds = LeaderAdBinding.bind(gameDetailAds);

            id = R.id.game_iframe_container;
            LinearLayout gameIframeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameIframeContainer == null) {
                break missingId;
            }

            // The root doubles as container, so both fields refer to the same ConstraintLayout. It
            // is cast rather than searched for, and id is left untouched.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The loading view is optional and may be absent from the layout
            View loadingView = ViewBindings.findChildViewById(rootView, R.id.v_loading);

            // id must be reassigned here because the optional lookup above does not set it.
            // Without this, a missing web view would be reported under the iframe container's ID.
            id = R.id.wv_content;
            GameWebView wvContent = (GameWebView) ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            // All ten values go in constructor order. loadingView may be null here, while every
            // other argument has passed its null check.
            return new GameDetailBinding((ConstraintLayout) rootView, composeView, cvLoader,
                    gameAdsTitleContainer, binding_gameAppBar, binding_gameDetailAds, gameIframeContainer, container, loadingView,
                    wvContent);
        }
        // Only reached through a break. The saved ID is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
