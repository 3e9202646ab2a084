/*
 * Contract for injecting script or HTML into a WebView held by weak reference, checking the page
 * for named signals, and receiving page lifecycle notices. The weak reference lets the WebView be
 * collected while an implementation still holds it.
 */
package p.haeg.adnetwork;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Set;

import org.json.JSONArray;

public interface WebViewScriptBridge {
	void injectScript(WeakReference<WebView> webViewRef, String script, boolean afterPageFinished);

	void injectHtml(WeakReference<WebView> webViewRef, boolean removeHtmlStartEndDocTags, String html);

	boolean hasSignal(WeakReference<WebView> webViewRef, boolean includeScriptArray, Set<String> signals);

	boolean hasSignalArray(WeakReference<WebView> webViewRef, boolean isPreAdLoad, JSONArray signalNames);

	void onPageReady();

	void onPageError();

	void onPageClosed();

	void onPageResumed();

	void release();
}
