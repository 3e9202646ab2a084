// Stand-in for the renamed android-youtube-player SDK (com.valnedor.androidyoutubeplayer), which no registry serves:
// no web player here; the player is ready at once, starts when its options ask for autoplay, and reports PLAYING and
// PAUSED as it is told to play and pause.
package com.valnedor.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants;
import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayer;
import com.valnedor.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.valnedor.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

public class YouTubePlayerView extends FrameLayout {
    private boolean enableAutomaticInitialization = true;
    private boolean released;
    private final WebView webView;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView);
    }

    /** Hands the player's web view to [configurator] so its settings can be changed. */
    public void configureWebView(WebViewConfigurator configurator) {
        configurator.configure(webView);
    }

    public interface WebViewConfigurator {
        void configure(WebView webView);
    }

    public void setEnableAutomaticInitialization(boolean enable) {
        enableAutomaticInitialization = enable;
    }

    public void initialize(AbstractYouTubePlayerListener listener, IFramePlayerOptions options, String videoId,
            String adTagUrl) {
        YouTubePlayer player = new YouTubePlayer() {
            @Override
            public void play() {
                if (!released) listener.onStateChange(this, PlayerConstants.PlayerState.PLAYING);
            }

            @Override
            public void pause() {
                if (!released) listener.onStateChange(this, PlayerConstants.PlayerState.PAUSED);
            }

            @Override
            public void seekTo(float seconds) {
            }
        };
        // Ready on the next turn of the looper; with autoplay set in the options the video then starts playing.
        boolean autoplay = options != null && Integer.valueOf(1).equals(options.getValues().get("autoplay"));
        post(() -> {
            if (released) return;
            listener.onReady(player);
            if (autoplay) player.play();
        });
    }

    private final java.util.List<com.valnedor.androidyoutubeplayer.core.player.listeners.FullscreenListener> fullscreenListeners =
            new java.util.ArrayList<>();

    public boolean addFullscreenListener(com.valnedor.androidyoutubeplayer.core.player.listeners.FullscreenListener listener) {
        return fullscreenListeners.add(listener);
    }

    /** The same start, with the size the player is to take (null: its own). */
    public void initialize(AbstractYouTubePlayerListener listener, IFramePlayerOptions options, String videoId,
            String adTagUrl, Integer width, Integer height) {
        initialize(listener, options, videoId, adTagUrl);
    }

    /** Lets the player fill its parent. */
    public void matchParent() {
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) return;
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
    }

    public void release() {
        released = true;
    }
}
