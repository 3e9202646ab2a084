// Stand-in for Google Mobile Ads' MobileAds (not served by Maven Central): no ads SDK to register web views with.
package com.google.android.gms.ads;

import android.webkit.WebView;

public final class MobileAds {
    private MobileAds() {
    }

    public static void registerWebView(WebView webView) {
    }
}
