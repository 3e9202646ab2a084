/*
 * Runs the app's first screen, which may be a splash, an onboarding pager, or a jump straight to
 * the index screen, as the injected presenter decides through the view callbacks implemented here.
 * onCreate locks the orientation, injects, goes full screen, starts a remote-config update check
 * and then hands control to the presenter. show builds the pager and keeps the sign-in, skip and
 * continue-later buttons in step with the selected page. A forced-update dialog blocks skip() so
 * the app cannot move on while the dialog is up.
 */
package com.zennoren.app.ui.main.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zennoren.app.R;
import com.zennoren.app.data.advid.VersionCodeTrackerUtil;
import com.zennoren.app.fcm.PushNotificationService;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.index.IndexActivity;
import com.zennoren.app.ui.main.settings.PushNotificationSettings;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.main.sso.DefaultSignInActivity;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RemoteConfig;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

import timber.log.Timber;

public class OnBoardingActivity extends BaseActivity implements OnBoardingMvpView, RemoteConfig.ForceUpdateNotification {

    @Inject
    OnBoardingPresenter onboardingPresenter;
    @Inject
    SettingsManager settingsManager;
    @Inject
    PushNotificationSettings pushNotificationSettings;
    @Inject
    PushNotificationService pushNotificationService;

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.sign_in_button)
    Button signInButton;
    @BindView(R.id.continue_later_button)
    View continueLaterButton;
    @BindView(R.id.skip_button)
    View skipButton;

    /**
     * Set on any page selection, whether manual or programmatic; once it is true, onAnimationEnded
     * no longer advances the pager.
     */
    private boolean isPageSwipe = false;
    /**
     * Set only by setFirstRun; while it is false, onAnimationEnded leaves onboarding through skip.
     */
    private boolean isFirstRun;
    /**
     * Set when the forced-update dialog opens and never cleared in this class, so skip() stays a
     * no-op from then on.
     */
    private boolean forcedUpdateDialogIsDisplayed;

    /**
     * Delay in ms, used both for the splash before skip and for the automatic move to the second
     * pager page.
     */
    private int SPLASH_TIME = 1500;

    /**
     * Only the splash skip is posted on this handler, which is what lets onDestroy cancel it.
     */
    private final Handler splashHandler = new Handler();

    static {
        // Lets AppCompat inflate vector drawables that are referenced from other drawable
        // resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, OnBoardingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activityComponent().inject(this);
        //remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //show full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setContentView is only called later, from show or showAnimation, so the window feature
        // request above comes before any content is set, as requestWindowFeature requires. The
        // update check reports back through onUpdateNeeded.
        RemoteConfig.with(this, pushNotificationSettings, pushNotificationService)
              .onUpdateNeeded(this)
              .check();

        onboardingPresenter.attachView(this);
        onboardingPresenter.prepareView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending splash skip so that it cannot start the index screen after the activity
        // is gone.
        splashHandler.removeCallbacksAndMessages(null);
        onboardingPresenter.detachView();
    }

    @Optional
    @OnClick(R.id.sign_in_button)
    public void clickedLogin(View view) {
        // A signed-in user goes on through the presenter. Anyone else is sent to sign-in with the
        // index screen as the follow-up intent, and this activity finishes.
        if (onboardingPresenter.isUserLoggedIn()) {
            onboardingPresenter.skip();
        } else {
            startActivity(DefaultSignInActivity.getStartIntent(this, IndexActivity.getStartIntent(this)));
            finish();
        }
    }

    @Optional
    @OnClick(R.id.skip_button)
    public void skipClick(View view) {
        // Without a network the sign-in screen is bypassed and the index screen opens directly,
        // whether or not the user is signed in.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (onboardingPresenter.isUserLoggedIn()) {
                onboardingPresenter.skip();
            } else {
                startActivity(DefaultSignInActivity.getStartIntent(this, IndexActivity.getStartIntent(this)));
                finish();
            }
        } else {
            startActivity(IndexActivity.getStartIntent(this));
            finish();
        }
    }

    @Optional
    @OnClick(R.id.continue_later_button)
    public void continueLaterClick(View view) {
        onboardingPresenter.skip();
    }

    public void getStartedClick() {
        onboardingPresenter.getStarted();
    }

    private void showIndex() {
        startActivity(IndexActivity.getStartIntent(this));
    }

    @Override
    public void skip() {
        // While the forced-update dialog is shown, every route through skip, including the splash
        // timer and showError, stays on this screen.
        if (!forcedUpdateDialogIsDisplayed) {
            showIndex();
            finish();
        }
    }

    @Override
    public void getStarted() {
        showIndex();
        finish();
    }

    @Override
    public void show() {
        // The pager and buttons come from this layout, so they can only be used after this call.
        setContentView(R.layout.activity_onboarding);

        if(onboardingPresenter.isUserLoggedIn()){
            signInButton.setText(getString(R.string.sso_continue));
        }

        VersionCodeTrackerUtil versionCodeTrackerUtil = new VersionCodeTrackerUtil(getApplicationContext(), settingsManager);
        String lastStoreVersionCode = versionCodeTrackerUtil.getLastStoreVersionCode();
        final OnBoardingFragmentAdapter adapter = new OnBoardingFragmentAdapter(getSupportFragmentManager(), lastStoreVersionCode, onboardingPresenter.isUserLoggedIn());

        pager.setAdapter(adapter);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                isPageSwipe = true;

                // Each selection recomputes all three buttons. Sign-in shows on IsSignInFeature
                // pages, the GetStartedFragment page swaps skip for continue-later, and
                // IntroFragment pages hide skip as well.
                if (adapter.getItem(position) instanceof IsSignInFeature) {
                    signInButton.setVisibility(View.VISIBLE);
                } else {
                    signInButton.setVisibility(View.GONE);
                }

                if (adapter.getItem(position) instanceof GetStartedFragment) {
                    continueLaterButton.setVisibility(View.VISIBLE);
                    skipButton.setVisibility(View.GONE);
                } else {
                    continueLaterButton.setVisibility(View.GONE);
                    skipButton.setVisibility(View.VISIBLE);
                }

                if (adapter.getItem(position) instanceof IntroFragment) {
                    skipButton.setVisibility(View.GONE);
                }
            }
        });

        indicator.setViewPager(pager);

        // No page selection event has run yet, so skip is hidden by hand for the first page.
        skipButton.setVisibility(View.GONE);

        // After SPLASH_TIME the pager slides to the second page, which also fires onPageSelected
        // and so sets isPageSwipe.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pager.setCurrentItem(1, true);
            }
        }, SPLASH_TIME);
    }

    @Override
    public void showError(ErrorType errorType, String... errorMessages) {
        // Any error, whatever its type or messages, simply leaves onboarding through skip.
        skip();
    }

    /**
     * Example: on a first run with no page selected yet, the first call advances one page and sets
     * isPageSwipe, so later calls do nothing. On a run that is not the first, every call skips to
     * the index.
     */
    public void onAnimationEnded() {
        if (!isFirstRun) {
            skip();
            return;
        }

        if (!isPageSwipe) {
            isPageSwipe = true;
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void showAnimation() {
        setContentView(R.layout.activity_start);
        // Shows the splash layout and leaves through skip after SPLASH_TIME, unless the update
        // dialog has blocked skip by then.
        splashHandler.postDelayed(this::skip, SPLASH_TIME);
    }

    @Override
    public void setFirstRun() {
        isFirstRun = true;
    }

    /**
     * Displays a dialog prompting the user to update the app.
     */
    @Override
    public void onUpdateNeeded(final String updateUrl, String releaseNotes) {
        Timber.i("App Update is needed, show update dialog");
        // The flag is raised before the dialog is built so that skip calls arriving while it shows
        // are ignored. The dialog cannot be cancelled: the user either opens the update URL or the
        // process exits.
        forcedUpdateDialogIsDisplayed = true;
        new AlertDialog.Builder(OnBoardingActivity.this, R.style.AlertDialogTheme)
                .setTitle(R.string.forced_update_dialog_header)
                .setMessage(releaseNotes)
                .setPositiveButton(R.string.forced_update_dialog_update,
                        (dialog, which) -> redirectStore(updateUrl))
                .setNegativeButton(R.string.forced_update_dialog_cancel,
                        (dialog, which) -> System.exit(0))
                .setCancelable(false)
                .create().show();
    }

    /**
     * Starts an external activity to open the given update URL
     * so the user can update the app.
     */
    private void redirectStore(String updateUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        // NEW_TASK lets the app that handles the URL open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
