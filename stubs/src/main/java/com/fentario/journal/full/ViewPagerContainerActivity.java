// Stand-in for the Outbrain SDK's (renamed com.fentario.journal) organic-article viewer: it shows
// the recommended page (extra "url") in a web view.
package com.fentario.journal.full;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class ViewPagerContainerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
