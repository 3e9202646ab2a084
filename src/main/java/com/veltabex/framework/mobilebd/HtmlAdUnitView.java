/*
 * A WebView that loads an MraidAdUnit's HTML page with JavaScript on. A main-frame error is
 * reported to the HtmlAdUnitViewListener as a failure, and a finished page is reported as loaded
 * unless a failure came first.
 */
package com.veltabex.framework.mobilebd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltabex.framework.mobilebd.adunit.MraidAdUnit;

/**
 * A banner served as an HTML page: loads the ad unit's page and reports when it has loaded or
 * failed.
 */
class HtmlAdUnitView extends WebView {
    HtmlAdUnitView(Context context) {
        super(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    void loadAdUnit(MraidAdUnit mraidAdUnit, final HtmlAdUnitViewListener listener) {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            // The first main-frame error sets this flag. WebView still calls onPageFinished after
            // an error, and this flag stops a failed page from being reported as loaded and keeps
            // later errors from being reported again.
            private boolean failed;

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors on sub-resources such as images or scripts are ignored, so only the page
                // itself failing counts.
                if (!request.isForMainFrame() || failed) return;
                failed = true;
                listener.onHtmlAdUnitFailed(HtmlAdUnitView.this, String.valueOf(error.getDescription()));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (failed) return;
                listener.onHtmlAdUnitLoaded(HtmlAdUnitView.this);
            }
        });
        // The load starts only after the client above is installed, so the callbacks of this load
        // reach the listener.
        loadUrl(mraidAdUnit.getHtmlUrl());
    }
}
