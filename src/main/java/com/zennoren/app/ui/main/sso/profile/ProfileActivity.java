/*
 * Hosts the single-sign-on profile screen: it injects and binds its views, sets up a WebView with
 * JavaScript, saved form data and cookies, and hands the login decision to ProfilePresenter, which
 * answers through the ProfileMvpView methods. A successful automatic sign-in opens the returned
 * URL in ArticleWebActivity and sets a flag so that the next onResume asks the presenter to
 * refresh the token. Leaving the screen either starts an optional target intent with RESULT_OK or,
 * through the presenter, finishes with RESULT_CANCELED. The presenter is attached in onCreate and
 * detached in onDestroy, which pairs the auth listener it registers.
 */
package com.zennoren.app.ui.main.sso.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;
import com.zennoren.app.ui.view.CmsWebViewClient;
import com.zennoren.app.util.WebViewUtils;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity implements ProfilePresenter.ProfileMvpView {

    // CONSTANTS
    private static final String ARG_TARGET_INTENT = "ARG_TARGET_INTENT";
    /**
     * Page name passed to both tracking calls.
     */
    private static final String PAGE = "Profile";

    // VARIABLES
    private boolean isBackFromProfile;
    /**
     * Null when the screen was started with the one-argument getStartIntent. It decides whether
     * leaving goes on to this intent or back home.
     */
    private Intent targetIntent;

    // INJECT
    @BindView(R.id.webview)
    protected WebView webView;
    @BindView(R.id.progress)
    ProgressBar progressView;

    @Inject
    ProfilePresenter profilePresenter;
    @Inject
    EventTracker loginEventTracker;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    public static Intent getStartIntent(Context context, Intent targetIntent) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(ARG_TARGET_INTENT, targetIntent);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        isBackFromProfile = false;
        setupActionBar(getString(R.string.profile_activity_title));
        profilePresenter.attachView(this);
        targetIntent = getIntent().getParcelableExtra(ARG_TARGET_INTENT);
        loginEventTracker.trackDisplayCategory(PAGE, "vertical menu");
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initWebview();
    }

    private void initWebview() {
        webView.setWebViewClient(new CmsWebViewClient(this, progressView));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(true);

        // this will enable the webview to store cookies
        WebViewUtils.enableWebViewCookies(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        profilePresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Up navigation uses the same rule as closeScreen, and super is still called
            // afterwards with the same item.
            if (targetIntent != null) {
                proceedToNextScreen();
            } else {
                profilePresenter.goHome();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showOfflineMessage() {
        Toast.makeText(this, getString(R.string.no_internet_connection),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void showFailedMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // A failed sign-in shows its message and then leaves with RESULT_CANCELED.
        closeProfile();
    }

    @Override
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void autoSignInSuccess(String url) {
        loginEventTracker.trackSignIn(PAGE, "vertical menu");
        // Marks that onResume, on return from the web page, must refresh the token.
        isBackFromProfile = true;
        startActivity(ArticleWebActivity.getStartIntent(this, getString(R.string.profile_activity_title), url, RestConstants.WEB_TYPE_EXTERENAL));
    }

    public void closeScreen() {
        if (targetIntent != null) {
            proceedToNextScreen();
        } else {
            profilePresenter.goHome();
        }
    }

    /**
     * Returns RESULT_OK to the caller and starts the target before finishing. The null check
     * repeats the one its callers already make.
     */
    private void proceedToNextScreen() {
        setResult(RESULT_OK);
        if (targetIntent != null) {
            startActivity(targetIntent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so closeScreen alone decides how the screen ends.
        closeScreen();
    }

    @Override
    public void goHome() {
        // The presenter's goHome lands here, so going home finishes with RESULT_CANCELED rather
        // than starting another screen.
        closeProfile();
    }

    public void closeProfile() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onTokenExpired() {
        // Logs out through the SSO API first, then closes with RESULT_CANCELED.
        profilePresenter.logout();
        closeProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before the call, so later resumes do not refresh again.
        if (isBackFromProfile) {
            isBackFromProfile = false;
            profilePresenter.refreshToken();
        }
    }

}
