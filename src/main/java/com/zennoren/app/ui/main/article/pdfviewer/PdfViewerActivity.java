/*
 * Screen that downloads a PDF from the URL in its start intent and pages through it, or falls back
 * to an external viewer if the download fails. onCreate injects and attaches the presenter, shows
 * a loading title and creates a RemotePDFViewPager with this activity as its
 * DownloadFile.Listener. On success the pager gets an adapter and replaces the layout; on failure
 * the same URL is opened in the Google Docs web viewer. The home button goes through the presenter
 * back to goHome, which finishes the activity.
 */
package com.zennoren.app.ui.main.article.pdfviewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.article.web.WebMvpView;
import com.zennoren.app.ui.main.listen.BaseActivityWithAudio;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.util.Locale;

import javax.inject.Inject;

public class PdfViewerActivity extends BaseActivityWithAudio implements WebMvpView, DownloadFile.Listener {

    private static final String ARG_ARTICLE_TITLE = "ARG_ARTICLE_TITLE";
    private static final String ARG_ARTICLE_URL = "ARG_ARTICLE_URL";

    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    @Inject
    PDFPresenter webPresenter;
    private String url;

    /**
     * Builds the launch intent; onCreate reads the URL back from the ARG_ARTICLE_URL extra.
     */
    public static Intent getStartIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra(ARG_ARTICLE_TITLE, title);
        intent.putExtra(ARG_ARTICLE_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView below, since webPresenter is a field that stays
        // null until it is injected.
        activityComponent().inject(this);
        // If the extra is missing, url is null, and that null is what the pager and the fallback
        // link receive.
        url = getIntent().getStringExtra(ARG_ARTICLE_URL);

        setContentView(R.layout.activity_article_pdf);
        webPresenter.attachView(this);
        // The loading title stays until onSuccess swaps in the app name.
        setupActionBar(getString(R.string.loading_text));

        // The pager is only kept in a field here and is not placed on screen until the download
        // succeeds.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        setupActionBar(getString(R.string.app_name));
        // The adapter is built from the file name taken from the original URL rather than from
        // destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        // Replacing the content view with the pager discards the activity_article_pdf layout set
        // in onCreate.
        setContentView(remotePDFViewPager);
    }

    @Override
    public void onFailure(Exception e) {
        // On any download error the original URL is wrapped in a Google Docs viewer link and
        // opened with ACTION_VIEW; this activity is not finished, so it stays behind the viewer.
        String urlGoogleDocs = String.format(Locale.ENGLISH, "https://docs.google.com/viewerng/viewer?url=%s", url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlGoogleDocs));
        startActivity(intent);
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // TODO: show the progress somehow
    }

    @Override
    public void showError(ErrorType type, String... message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter only exists once the download has succeeded
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button is routed through the presenter, which calls goHome below; the event is
        // still passed to the superclass, and its result is returned.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            webPresenter.goHome();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void goHome() {
        // Going home here simply finishes this activity.
        finish();
    }
}
