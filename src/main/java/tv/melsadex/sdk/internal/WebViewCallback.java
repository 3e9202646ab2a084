/*
 * Callbacks for a view being added and for a WebView being attached, loaded and detached.
 */
package tv.melsadex.sdk.internal;

import android.view.View;
import android.webkit.WebView;

public interface WebViewCallback {

    void onViewAdded(View view);

    void onWebViewAttached(WebView webView);

    void onWebViewLoaded(WebView webView);

    void onWebViewDetached(WebView webView);
}
