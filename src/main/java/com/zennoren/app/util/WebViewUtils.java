/*
 * Enables cookies for a WebView and does nothing when the view is null. From API 21 on, it also
 * allows mixed content in compatibility mode and accepts third-party cookies for that view; on
 * older versions it turns on cookie acceptance globally.
 */
package com.zennoren.app.util;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtils {
    WebViewUtils() {}

    public static void enableWebViewCookies(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            } else {
                CookieManager.getInstance().setAcceptCookie(true);
            }
        }
    }
}
