/*
 * Opens a URL passed in the launch intent and decides where it is shown: the in-app WebView, an
 * external browser, the article pager or the PDF viewer. onCreate reads the title, URL and an
 * integer web type, forces the PDF route for URLs ending in .pdf, and switches on the type; the
 * article type goes through checkAndOpenUrl, which picks among the other routes. When the WebView
 * is used, its chrome client can ask for an image to upload, and the pending WebView callback is
 * kept in a field until onActivityResult answers it. The home menu action goes through
 * WebPresenter back to goHome, which finishes the activity.
 */
package com.zennoren.app.ui.main.article.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.article.ArticlePagerActivity;
import com.zennoren.app.ui.main.article.pdfviewer.PdfViewerActivity;
import com.zennoren.app.ui.main.listen.BaseActivityWithAudio;
import com.zennoren.app.ui.view.CmsWebViewClient;
import com.zennoren.app.util.DateUtils;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.WebViewUtils;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class ArticleWebActivity extends BaseActivityWithAudio implements WebMvpView {

    private static final String ARG_ARTICLE_TITLE = "ARG_ARTICLE_TITLE";
    private static final String ARG_ARTICLE_URL = "ARG_ARTICLE_URL";
    /**
     * The value stored under this key is the int web type switched on in onCreate.
     */
    private static final String ARG_IS_EXTERNAL_BROWSER = "ARG_EXTERNAL_BROWSER";
    private static final String IMAGE_MIME_TYPE = "image/*";
    /**
     * Tags the image chooser launch so onActivityResult can pick out its result from any other.
     */
    private static final int CHOOSE_IMAGE_REQUEST_CODE = 12345;

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar articleWebProgressBar;
    @Inject
    WebPresenter webPresenter;
    @Inject
    ContentManager contentManager;
    @Inject
    MusicProvider musicProvider;

    /**
     * Pending callback from onShowFileChooser, held until onActivityResult hands it a value and
     * sets it back to null.
     */
    private ValueCallback<Uri[]> uploadFilePathCallback;
    // Below Android 5.0 the file chooser hands back a single Uri through this callback
    private ValueCallback<Uri> uploadMessageCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before attachView below, since webPresenter is null until then.
        activityComponent().inject(this);

        String url = getIntent().getStringExtra(ARG_ARTICLE_URL);
        // A missing extra yields 0, which is then matched against the WEB_TYPE constants like any
        // other value.
        int webType = getIntent().getIntExtra(ARG_IS_EXTERNAL_BROWSER, 0);

        setContentView(R.layout.activity_article_web);
        webPresenter.attachView(this);

        setupActionBar(getIntent().getStringExtra(ARG_ARTICLE_TITLE));

        // A .pdf URL takes the PDF route whatever type was passed; url is dereferenced here, so
        // the intent must carry a URL extra.
        if (url.endsWith(".pdf")) {
            webType = RestConstants.WEB_TYPE_PDF;
        }

        // A type that matches no case loads nothing and leaves the bare layout on screen.
        switch (webType) {
            case RestConstants.WEB_TYPE_INTERNAL:
                initWebView(url);
                break;
            case RestConstants.WEB_TYPE_EXTERENAL:
                openExternalWebview(url);
                break;
            case RestConstants.WEB_TYPE_ARTICLE:
                checkAndOpenUrl(url);
                break;
            case RestConstants.WEB_TYPE_PDF:
                // The PDF viewer replaces this screen, and finish removes it from the back stack.
                startActivity(PdfViewerActivity.getStartIntent(ArticleWebActivity.this, "", url));
                finish();
                break;
        }
    }

    /**
     * URLs under the content manager's base URL are treated as articles: a nonzero id opens the
     * article pager and closes this screen, while an id of 0 loads the page in the WebView; any
     * other URL goes to an external browser. For example, a base-URL link from which no article id
     * can be read gives 0 and stays in the WebView.
     */
    private void checkAndOpenUrl(String url) {
        try {
            if (url.startsWith(contentManager.baseUrl())) {
                long articleId = NetworkUtils.extractArticleIdFromUrl(url);
                if (articleId != 0) {
                    startActivity(ArticlePagerActivity.getStartIntent(this, articleId, "", url, true, false));
                    finish();
                    return;
                } else {
                    initWebView(url);
                }
            } else {
                openExternalWebview(url);
            }
        } catch (Exception e) {
            initWebView(url);
        }

    }

    /**
     * First tries a browser with the cid tag added and closes this screen; if starting it throws,
     * it retries once with the untagged URL. Both attempts go through getUrl, so an empty URL
     * opens the default home page.
     */
    private void openExternalWebview(String url) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl(appendCid(url))));
            startActivity(browserIntent);
            finish();
        } catch (Exception e) {
            // The retry leaves out appendCid and does not call finish.
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl(url)));
                startActivity(browserIntent);
            } catch (Exception ignored) {
                // No app could open the URL; this activity stays open.
            }
        }
    }

    /**
     * Only URLs containing "zennoren" are tagged. For a date D formatted ddMMyyyy, ".../x"
     * becomes ".../x?cid=internal_app-web-view_app_D_zennoren", and ".../x?y=1" gets "&cid=..." instead.
     */
    private String appendCid(String url) {
        if (url.contains("zennoren"))
            url = url + (url.contains("?") ? "&" : "?") + "cid=internal_app-web-view_app_" + DateUtils.getCurrentDate("ddMMyyyy") + "_zennoren";

        return url;
    }

    private boolean isUrlContaining(String url) {
        return url.contains("cnalifestyle.zennoren") || url.contains("cnaluxury.zennoren") ||
                url.contains("news/specialreports") || url.contains("news/topics/coronavirus-covid-19");
    }

    /**
     * The clients and settings are applied before loadUrl, so the first page load already runs
     * with them.
     */
    private void initWebView(String url) {

        webView.setWebViewClient(new CmsWebViewClient(this, articleWebProgressBar, musicProvider));

        // Both file chooser hooks only store the WebView's callback and launch the same image
        // picker; the answer arrives later in onActivityResult.
        webView.setWebChromeClient(new WebChromeClient() {
            // File chooser hook called by older WebView versions
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMessage, String acceptType, String capture) {
                uploadMessageCallback = uploadMessage;
                startImageChooserIntent();
            }

            // For Lollipop 5.0+ Devices
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadFilePathCallback = filePathCallback;
                startImageChooserIntent();

                // Returning true tells WebView that the app will call the callback itself, which
                // onActivityResult does for every chooser result, including a cancel.
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        WebViewUtils.enableWebViewCookies(webView);
        // Servers receive this fixed user agent instead of the WebView default.
        webView.getSettings().setUserAgentString("CNA-mobileapp-Android/3.2.63");
        // getUrl turns a null or empty URL into the default home page before loading.
        webView.loadUrl(getUrl(url));
    }

    /**
     * Returns a loadable URL: null or empty becomes the site's home page, a link ending in .pdf is
     * wrapped in an embedded online viewer so it renders as a page, and anything else is returned
     * unchanged.
     */
    private String getUrl(String url) {
        if (url == null || url.isEmpty()) {
            url = "https://www.zennoren.com";
        } else {
            if (url.endsWith(".pdf")) {
                url = "https://docs.google.com/gview?embedded=true&url=" + url;
            }
        }
        return url;
    }

    /**
     * CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, and the
     * chooser wrapper shows the app list under a title.
     */
    private void startImageChooserIntent() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(IMAGE_MIME_TYPE);
        startActivityForResult(Intent.createChooser(i, getString(R.string.web_view_file_upload)), CHOOSE_IMAGE_REQUEST_CODE);
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_IMAGE_REQUEST_CODE && intent != null) {
                // The SDK check selects the callback kind expected: the array form set by
                // onShowFileChooser on 5.0 and later, the single Uri form below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Only the single data Uri is read, so the array holds exactly one element.
                    String dataString = intent.getDataString();

                    if (StringUtils.isNotEmpty(dataString)) {
                        Uri[] results = {Uri.parse(dataString)};
                        if (uploadFilePathCallback != null) {
                            uploadFilePathCallback.onReceiveValue(results);
                            uploadFilePathCallback = null;
                        }
                    }
                } else {
                    Uri result = intent.getData();
                    if (result != null && uploadMessageCallback != null) {
                        uploadMessageCallback.onReceiveValue(result);
                        uploadMessageCallback = null;
                    }
                }
            }
        }

        // A chooser result that delivered no Uri still answers the pending callback with null.
        if (requestCode == CHOOSE_IMAGE_REQUEST_CODE) {
            if (uploadFilePathCallback != null) {
                uploadFilePathCallback.onReceiveValue(null);
                uploadFilePathCallback = null;
            }
            if (uploadMessageCallback != null) {
                uploadMessageCallback.onReceiveValue(null);
                uploadMessageCallback = null;
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through the presenter, which calls goHome and finishes the activity; super
        // still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            webPresenter.goHome();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(ErrorType errorType, String... args) {
        // NOP
    }

    @Override
    public void goHome() {
        finish();
    }

    /**
     * The int argument becomes the web type switched on in onCreate; title and URL are read back
     * under the same keys.
     */
    public static Intent getStartIntent(Context context, String articleTitle, String articleUrl, int isexternalBrowser) {
        Intent intent = new Intent(context, ArticleWebActivity.class);
        intent.putExtra(ARG_ARTICLE_TITLE, articleTitle);
        intent.putExtra(ARG_ARTICLE_URL, articleUrl);
        intent.putExtra(ARG_IS_EXTERNAL_BROWSER, isexternalBrowser);
        return intent;
    }
}
