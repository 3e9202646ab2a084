// Stand-in for Google Mobile Ads' MobileAds (not served by Maven Central): no ads SDK to register web views with; initialising completes at once with no adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    /** Completes at once, with no ad network adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(Collections::emptyMap);
        }
    }

    public static void registerWebView(WebView webView) {
    }
}
