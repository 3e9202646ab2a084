/*
 * Prepares the WebView inside a YouTubePlayerView for playback without a user tap, default
 * caching, and registration with the Mobile Ads SDK.
 */
package com.zennoren.util

import android.webkit.WebSettings
import com.google.android.gms.ads.MobileAds
import com.valnedor.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Utility function to apply common YouTube WebView settings
 */
fun YouTubePlayerView.register() {
    configureWebView {
        with(it.settings) {
            mediaPlaybackRequiresUserGesture = false
            cacheMode = WebSettings.LOAD_DEFAULT
            MobileAds.registerWebView(it)
        }
    }
}
