// Stand-in for New Relic's Android agent web view hooks (com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks): does nothing.
package com.newrelic.agent.android.webView;

import android.webkit.WebView;

public final class WebViewInstrumentationCallbacks {
    private WebViewInstrumentationCallbacks() {}

    public static void loadUrlCalled(WebView webView) {}
}
