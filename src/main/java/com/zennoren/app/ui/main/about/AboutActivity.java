/*
 * Shows the About screen: the app version, the UAirship channel id, and buttons to share, rate,
 * open the terms of use and open the privacy policy. onCreate injects dependencies, sets the
 * layout, fills the two text views and attaches the AboutPresenter, which calls back through the
 * AboutMvpView methods to open web pages or articles, show errors, or close the screen. Terms and
 * privacy clicks check for a network first, then pass a title and a fixed URL to the presenter,
 * which sends them back through showWebview. The presenter is attached in onCreate and detached in
 * onDestroy, so its callbacks reach the activity only between those two calls.
 */
package com.zennoren.app.ui.main.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.article.ArticlePagerActivity;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.SnackBar;
import com.urbanairship.UAirship;

import java.util.ArrayList;

import javax.inject.Inject;

public class AboutActivity extends BaseActivity implements AboutMvpView {

    static {
        // Allow vector drawables to be loaded from resources by compat widgets
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * These fields are assigned by AboutActivity_ViewBinding and set back to null by its unbind,
     * so they are valid only while the views are bound.
     */
    @BindView(R.id.text_app_version) TextView appVersion;
    @BindView(R.id.text_channel_id) TextView channelId;
    @BindView(R.id.button_terms) Button btnTerm;
    @BindView(R.id.button_privacy) Button btnPrivacy;

    /**
     * Both URLs are built in onCreate from the package name; rateAppClicked tries
     * playStoreShareUrl first, and shareUrl is both its fallback and the link put in the share
     * text.
     */
    private String playStoreShareUrl;
    private String shareUrl;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Inject AboutPresenter aboutPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that aboutPresenter and the inherited eventTracker are set
        // before anything below uses them.
        activityComponent().inject(this);
        setupActionBar(getString(R.string.about_activity_title));
        setContentView(R.layout.activity_about);

        // These write into the bound text views, so they run after the layout is set.
        initAppVersionView();
        initChannelIdView();
        // The presenter is attached only after the views are filled, so any callback it makes
        // finds a ready screen.
        aboutPresenter.attachView(this);

        String packageName = getPackageName();
        // The same package name fills the placeholder in both URL formats, so the links always
        // point at the installed app id.
        playStoreShareUrl = getString(R.string.app_play_store_share_url, packageName);
        shareUrl = getString(R.string.app_share_url, packageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's detachView also unsubscribes any article lookup still running, so no
        // callback arrives after the activity is destroyed.
        aboutPresenter.detachView();
    }

    private void initAppVersionView() {
        String version = "3.2.63";
        int versionCode = 152;
        // The format string takes the version name and the code, here "3.2.63" and 152.
        String versionText = getString(R.string.about_activity_version, version, versionCode);
        appVersion.setText(versionText);
    }

    private void initChannelIdView() {
        // The id is read once, at creation, from the shared UAirship instance.
        channelId.setText(UAirship.shared().getChannel().getId());
    }

    @OnClick(R.id.button_share)
    public void clickedButtonShare() {
        shareAppClicked();
    }

    @OnClick(R.id.button_rate)
    public void clickedButtonRate() {
        rateAppClicked();
    }

    @OnClick(R.id.button_terms)
    public void clickedButtonTermsAndConditions() {
        // When offline, only the no-connection snackbar is shown and the button is never disabled.
        if (!NetworkUtils.isNetworkAvailable(AboutActivity.this)) {
            showError(null);
            return;
        }
        // The button is re-enabled 1000 ms later through a Handler on the current thread's looper;
        // the delay is a separate guard from the debouncing listener in the view binding.
        btnTerm.setEnabled(false);
        // Prevent duplicate click
        new Handler().postDelayed(() -> btnTerm.setEnabled(true), 1000);
        String shareUrl1 = "https://www.publisher.example/en/termsofuse";
        // The presenter hands this title and URL straight back to showWebview.
        aboutPresenter.clickedTermCondition(getString(R.string.about_terms_text), shareUrl1);
    }

    //Privacy
    @OnClick(R.id.button_privacy)
    public void clickedButtonPrivacy() {
        if (!NetworkUtils.isNetworkAvailable(AboutActivity.this)) {
            showError(null);
            return;
        }
        btnPrivacy.setEnabled(false);
        // Prevent duplicate click
        new Handler().postDelayed(() -> btnPrivacy.setEnabled(true), 1000);
        String shareUrl1 = "https://www.publisher.example/en/privacypolicy";
        aboutPresenter.clickedTermCondition(getString(R.string.about_privacy_text), shareUrl1);
    }

    /**
     * Opens the given url in the web article screen.
     *
     * @param articleTitle title shown for the page
     * @param url          page to load
     */
    @Override
    public void showWebview(String articleTitle, String url) {
        // The page opens in ArticleWebActivity with the external web type.
        Intent webIntent = ArticleWebActivity.getStartIntent(this, articleTitle, url, RestConstants.WEB_TYPE_EXTERENAL);
        startActivity(webIntent);
    }

    @Override
    public void showTermsAndConditionsArticle(Long articleId) {
        String title =  getString(R.string.about_terms_text);
        // articleId is unboxed here, so a null id throws a NullPointerException.
        Intent intent1 = ArticlePagerActivity.getStartIntent(this, articleId.longValue(), title, new ArrayList<>(1), false, false);
        startActivity(intent1);
    }

    @Override
    public void showPrivacyPolicyArticle(Long articleId) {
        String title =  getString(R.string.about_privacy_text);
        Intent intent1 = ArticlePagerActivity.getStartIntent(this, articleId.longValue(), title, new ArrayList<>(1), false, false);
        startActivity(intent1);
    }

    /**
     * Invoke the share app intent.
     */
    private void shareAppClicked() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The share text embeds shareUrl, not the store URL.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share_message, shareUrl));
        intent.setType("text/plain");

        // The tracking event is recorded before the chooser opens, whether or not the user goes on
        // to share.
        eventTracker.trackDisplayCategory("ShareApp", "horizontal menu");
        // The chooser always shows a picker, even when one app is the default for plain text.
        startActivity(Intent.createChooser(intent, getString(R.string.about_share_text)));
    }

    /**
     * Opens app play store listing in google play if available, otherwise opens in browser.
     */
    private void rateAppClicked() {
        // If no activity handles the store link, the same listing opens through shareUrl; if none
        // handles that either, nothing opens.
        try {
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreShareUrl)));
        } catch (ActivityNotFoundException ex) {
            try {
                startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
            } catch (ActivityNotFoundException ignored) {
                // No app could open the listing.
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item is routed through the presenter, which calls goHome and finishes the
        // activity; super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            aboutPresenter.goHome();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void goHome() {
        finish();
    }

    @Override
    public void showError(ErrorType errorType, String... message) {
        // Neither errorType nor message is read, so every error, including ErrorType.OTHER from
        // the presenter, shows the no-connection text.
        SnackBar.show(this, getString(R.string.no_internet_connection));
    }
}
