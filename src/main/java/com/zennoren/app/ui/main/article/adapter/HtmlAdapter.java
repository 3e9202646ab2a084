/*
 * Renders an article fragment whose properties carry an "HTML" entry as a web view inside the
 * article's RecyclerView. isForViewType claims those positions, onCreateViewHolder builds a web
 * view with JavaScript, DOM storage, app cache and cookies enabled and attaches its listeners, and
 * onBindViewHolder loads the fragment's markup or an offline notice. Links tapped in the page are
 * not loaded inside the view; they are handed to other apps through intents. While the page can
 * scroll, touches are kept from the surrounding list. Markup containing either key string from
 * SettingsManager gets a different base URL and loses its touch listener.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.items.FragmentArticleItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.CustomWebView;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.WebViewUtils;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.net.URISyntaxException;
import java.util.List;

import timber.log.Timber;

/**
 * Delegate that handles displaying HTML content from Fragment hidden key "HTML".
 */
public class HtmlAdapter extends AdapterDelegate<List<ArticleItem>> {
    private static final String TEXT_ENCODING = "utf-8";
    private static final String PROPERTY_HTML_KEY = "HTML";
    private static final String MIME_TYPE = "text/html";
    private static final String BASE_URL = "https://domain";
    private static final String BASE_CNA_URL = "https://www.zennoren.com/";
    private static final String INTENT_URL = "intent://";
    /**
     * Passed as the direction argument of canScrollVertically and canScrollHorizontally; a
     * negative value asks whether the view can scroll up or left.
     */
    private static final int UP_LEFT = -1;
    private static final int DOWN_RIGHT = 0;

    /**
     * Supplies the two key strings that onBindViewHolder looks for in the markup to choose the
     * base URL and the touch handling.
     */
    private SettingsManager settingsManager;

    public HtmlAdapter(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    @Override
    protected boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
        // The size check makes a position past the end report false instead of throwing.
        final int count = items.size();
        if (count > position) {
            ArticleItem item = items.get(position);

            if (item instanceof FragmentArticleItem) {
                FragmentArticleItem fragmentArticleItem = (FragmentArticleItem) item;
                return fragmentArticleItem.fragment.properties.containsKey(PROPERTY_HTML_KEY);
            }
        }

        return false;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        // The root view of the layout must be a CustomWebView, or this cast throws
        // ClassCastException.
        CustomWebView webView = (CustomWebView) LayoutInflater.from(context).inflate(R.layout.article_webview,
                parent, false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        WebViewUtils.enableWebViewCookies(webView);

        // The listeners are attached here once, and onBindViewHolder may later replace or clear
        // the touch listener depending on the markup.
        setWebViewListener(context, webView);
        return new HtmlViewHolder(webView);
    }

    // Sets the touch, console and navigation listeners of the web view.
    private void setWebViewListener(Context context, WebView webView) {
        // Keeps the parent from intercepting touches while the web view can scroll.
        webView.setOnTouchListener((view, motionEvent) -> {
            // A missing view or parent consumes the event by returning true, so nothing else
            // reacts to it.
            if (view == null) {
                return true;
            }
            ViewParent parent = view.getParent();
            if (parent == null) {
                return true;
            }
            // When the page can scroll in either vertical direction, the parent list is told not
            // to take the gesture; returning false still lets the web view handle the touch
            // itself.
            if (view.canScrollVertically(UP_LEFT) || view.canScrollVertically(DOWN_RIGHT)) {
                parent.requestDisallowInterceptTouchEvent(true);
                return false;
            } else if (view.canScrollHorizontally(UP_LEFT) || view.canScrollHorizontally(DOWN_RIGHT)) {
                parent.requestDisallowInterceptTouchEvent(true);
                return false;
            }
            return false;
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Timber.d("Article WebView console message: '%s' -- From line %d of %s",
                        consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
                // Returning true marks the message as handled, so it is reported only through the
                // debug log above.
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                if (url.startsWith(INTENT_URL)) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // Forcing the browsable category, clearing the component and selector, and
                        // masking the four URI-grant flags limit the intent to activities that
                        // accept links from a browser. They also keep the page from choosing a
                        // specific component or granting URI access.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        // If no installed app resolves the intent, the package named in the URL
                        // fills the app_play_store_share_url string, and that store page opens
                        // only if some app can show it.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        } else {
                            String appPackageName = intent.getPackage();
                            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse(context.getString(R.string.app_play_store_share_url,
                                            appPackageName)));
                            if (playStoreIntent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(playStoreIntent);
                            }
                        }
                    } catch (URISyntaxException which) {
                        // Do Nothing just intercept to do nothing unknown Scheme
                    } catch (Exception e) {
                        // Any other failure while parsing or starting the activity goes to the
                        // app's shared exception handler.
                        CNAExceptionHandler.handleException(e);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        // ActivityNotFoundException is the expected failure when no app handles
                        // the URL's scheme, and it is passed to the shared handler instead of
                        // crashing.
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        CNAExceptionHandler.handleException(e);
                    }
                }
                // Always true, so the web view itself never loads the tapped URL; only the intents
                // above act on it.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors from the newer callback are unpacked into the four-argument form, so both
                // callbacks end in the same handler below.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                        request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are ignored.
            }

        });
    }

    @Override
    protected void onBindViewHolder(@NonNull List<ArticleItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The holder view is the CustomWebView built in onCreateViewHolder, and the cast to
        // FragmentArticleItem relies on isForViewType having accepted this position.
        CustomWebView itemView = (CustomWebView) holder.itemView;
        FragmentArticleItem fragmentArticleItem = (FragmentArticleItem) items.get(position);
        itemView.getSettings().setUserAgentString("CNA-mobileapp-Android/3.2.63");
        // Text zoom is a percentage: a text scale of 1.25 gives 125, and 1.0 keeps the default
        // 100.
        itemView.getSettings().setTextZoom((int) (fragmentArticleItem.getTextScale() * 100));
        WebViewUtils.enableWebViewCookies(itemView);
        // Connectivity is checked on every bind, so a recycled view shows the markup or the
        // offline notice according to the network state at that moment.
        boolean isOnline = NetworkUtils.isNetworkAvailable(itemView.getContext());
        if (isOnline) {
            String htmlPage = fragmentArticleItem.fragment.properties.get(PROPERTY_HTML_KEY).as_string;
            // Markup with neither settings key loads against BASE_URL and gets its listeners
            // reinstalled. Markup with either key loads against BASE_CNA_URL, which becomes the
            // origin for relative links, cookies and storage, and its touch listener is removed,
            // so touches are no longer kept from the parent list.
            if (!htmlPage.contains(settingsManager.getArenaKeys())
                    && !(htmlPage.contains(settingsManager.getNarkonaKeys()))) {
                itemView.loadDataWithBaseURL(BASE_URL, htmlPage, MIME_TYPE, TEXT_ENCODING, null);
                setWebViewListener(itemView.getContext(), itemView);
            } else {
                itemView.loadDataWithBaseURL(BASE_CNA_URL, htmlPage, MIME_TYPE, TEXT_ENCODING, null);
                itemView.setOnTouchListener(null);
            }
        } else {
            showOfflineWebView(itemView);
        }
    }

    private static void showOfflineWebView(WebView webViewArticle) {
        String offlineMessage = "Please go online to see this.";
        // The notice replaces whatever page the recycled view held before.
        webViewArticle.loadData(offlineMessage, MIME_TYPE, TEXT_ENCODING);
    }

    /**
     * The holder keeps no state of its own; everything lives in the web view.
     */
    private static class HtmlViewHolder extends RecyclerView.ViewHolder {
        HtmlViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
