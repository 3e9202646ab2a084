/*
 * Sets the player's WebView through configureWebView to play media without a user gesture and use
 * default caching, then registers the WebView with MobileAds.
 */
package app.util

import android.webkit.WebSettings
import com.google.android.gms.ads.MobileAds
import com.valnedor.androidyoutubeplayer.core.player.views.YouTubePlayerView

fun YouTubePlayerView.setupYouTubeView() {
    configureWebView { webView ->
        webView.settings.apply {
            mediaPlaybackRequiresUserGesture = false
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        MobileAds.registerWebView(webView)
    }
}
