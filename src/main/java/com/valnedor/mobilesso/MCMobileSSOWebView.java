package com.valnedor.mobilesso;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the SSO sign-in page. The page ends by opening a "mcsso://" link: mcsso://result?task=..&data=..
 * for a sign-in chosen on the page, or mcsso://apple?code=.. after signing in with Apple. Either is
 * returned to the caller as the activity result.
 */
public class MCMobileSSOWebView extends Activity {
    private static final String RESULT_SCHEME = "mcsso";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (!RESULT_SCHEME.equals(uri.getScheme())) return false;
                Intent result = new Intent();
                if ("apple".equals(uri.getHost())) {
                    result.putExtra("code", uri.getQueryParameter("code"));
                } else {
                    result.putExtra("task", uri.getQueryParameter("task"));
                    result.putExtra("data", uri.getQueryParameter("data"));
                }
                setResult(RESULT_OK, result);
                finish();
                return true;
            }
        });
        Intent intent = getIntent();
        Uri.Builder page = Uri.parse(MCMobileSSOAPIBase.domain).buildUpon()
                .appendPath("signin")
                .appendQueryParameter("client_id", intent.getStringExtra("clientId"));
        String provider = intent.getStringExtra("provider");
        if (provider != null) page.appendQueryParameter("provider", provider);
        webView.loadUrl(page.build().toString());
    }
}
