/*
 * Landing screen for signing in. It offers account sign-in, registration, and Apple, Facebook and
 * Google social sign-in, each handed to DefaultSignInPresenter. The presenter answers through the
 * view callbacks. showConsentPage reveals a consent panel, the success and navigation callbacks
 * leave the screen, and the error callbacks write into the ResultLayout. An optional target Intent
 * from the extras decides where proceedToNextScreen goes; without one, a fresh install goes to
 * IndexActivity. onActivityResult is forwarded so that results from social sign-in reach the
 * presenter.
 */
package com.zennoren.app.ui.main.sso;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.CompoundButtonCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.index.IndexActivity;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.ResultLayout;
import com.zennoren.app.util.NetworkUtils;
import com.valnedor.mobilesso.SSOSocialMediaProvider;

import javax.inject.Inject;

public class DefaultSignInActivity extends BaseActivity
        implements DefaultSignInPresenter.DefaultSignInMvpView {

    private static final String PAGE = "DefaultLogin";
    /**
     * Same key string as AccountCreatedActivity, so a target read here can be handed on unchanged.
     */
    private static final String ARG_TARGET_INTENT = "ARG_TARGET_INTENT";
    /**
     * Shown and hidden only through showProgress.
     */
    @BindView(R.id.progressBar)
    View progressView;

    @Inject
    SettingsManager settingsManager;
    @Inject
    DefaultSignInPresenter defaultSignInPresenter;
    @Inject
    EventTracker loginEventTracker;

    @BindView(R.id.cl_result_layout)
    ResultLayout resultLayout;

    @BindView(R.id.activity_default_signin_cb_term_condition)
    CheckBox cbTermCondition;

    @BindView(R.id.activity_default_signin_cb_receive_news)
    CheckBox cbReceiveNews;

    @BindView(R.id.activity_default_signin_cb_receive_promotion)
    CheckBox cbReceivePromotion;

    @BindView(R.id.cl_term_condition)
    ConstraintLayout clTermCondition;

    /**
     * Error label under the terms checkbox; it is INVISIBLE rather than GONE, so hiding it keeps
     * its space in the layout.
     */
    @BindView(R.id.tvErrorTermCondition)
    TextView tvErrorTermCondition;
    private Intent targetIntent;
    /**
     * Kept so the dialog's button handlers can dismiss it; null until the cancel button is first
     * pressed.
     */
    private AlertDialog alert;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, DefaultSignInActivity.class);
    }

    public static Intent getStartIntent(Context context, Intent targetIntent) {
        Intent intent = new Intent(context, DefaultSignInActivity.class);
        intent.putExtra(ARG_TARGET_INTENT, targetIntent);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_default_signin);
        ButterKnife.bind(this);
        defaultSignInPresenter.attachView(this);
        targetIntent = getIntent().getParcelableExtra(ARG_TARGET_INTENT);
        // LinkMovementMethod makes links inside the checkbox text clickable.
        cbTermCondition.setMovementMethod(LinkMovementMethod.getInstance());
        loginEventTracker.trackDisplayCategory(PAGE, "vertical menu");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        defaultSignInPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {

            if (targetIntent != null) {
                proceedToNextScreen();
            } else {
                // Without a target the presenter's goHome decides what happens next.
                defaultSignInPresenter.goHome();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void goSignIn() {
        // The target goes on to LoginActivity so that screen can continue to it; finish removes
        // this screen from the back stack.
        startActivity(LoginActivity.getStartIntent(this,targetIntent));
        finish();
    }

    /**
     * The retry button on the error layout shares this handler; unlike the social buttons, there
     * is no network check here.
     */
    @OnClick({R.id.btnMeconnect, R.id.btnErrorRetryRegister})
    public void onClickMeConnectSignin(View view) {
        defaultSignInPresenter.signInMeConnect();
    }

    @OnClick(R.id.btnCreateAccount)
    public void onClickCreateAccount(View view) {
        defaultSignInPresenter.createRegistration();
    }

    @OnClick({R.id.btnApple, R.id.btnErrorRetryApple})
    public void onClickApple(View view) {
        // Checked before every social attempt; when offline the presenter is not called and the
        // error text is shown instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            defaultSignInPresenter.socialConnect(this, SSOSocialMediaProvider.APPLE);
        } else {
            showOfflineMessage();
        }
    }

    @OnClick({R.id.btnFacebook, R.id.btnErrorRetryFacebook})
    public void onClickFacebook(View view) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            defaultSignInPresenter.socialConnect(this, SSOSocialMediaProvider.FACEBOOK);
        } else {
            showOfflineMessage();
        }
    }

    @OnClick({R.id.btnGmail, R.id.btnErrorRetryGmail})
    public void onClickGoogle(View view) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            defaultSignInPresenter.socialConnect(this, SSOSocialMediaProvider.GOOGLE);
        } else {
            showOfflineMessage();
        }
    }

    @OnClick(R.id.activity_default_signin_btn_done)
    public void onCreateSocialLogin(View view) {
        // Cleared first so an earlier error disappears once the box is ticked.
        tvErrorTermCondition.setVisibility(View.INVISIBLE);
        if (!cbTermCondition.isChecked()) {

            tvErrorTermCondition.setVisibility(View.VISIBLE);
            // Tints the unticked box red; cbTermConditionChange sets it back to black when it gets
            // ticked.
            resetTermCondition(R.color.colorRed);
            return;
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Builds a comma-separated consent list that always starts with CNA_Partners. Neither
            // box checked gives "CNA_Partners". Both checked give
            // "CNA_Partners,Valnedor_Partners,Valnedor_Marketing".
            String list = "";

            if (cbReceivePromotion.isChecked()) {
                list += "CNA_Partners,Valnedor_Partners";
            } else {
                list += "CNA_Partners";
            }
            if (cbReceiveNews.isChecked()) {
                list += ",Valnedor_Marketing";
            }
            // Another example: only the news box checked gives the base entry followed by the
            // marketing entry.
            defaultSignInPresenter.connectRegistration(list);
        } else {
            showOfflineMessage();
        }
    }

    @OnClick(R.id.activity_default_signin_btn_cancel)
    public void onTermConditionCancel(View view) {
        // The first handler confirms the cancel. It dismisses the dialog, signs out through the
        // presenter and hides the consent panel. The second handler only dismisses. Both check
        // alert because the field is set only after showCancelAlert returns.
        alert = Dialogs.showCancelAlert(DefaultSignInActivity.this,
                v -> {
                    if (alert != null) {
                        alert.dismiss();
                        defaultSignInPresenter.signOut();
                        clTermCondition.setVisibility(View.GONE);
                    }
                },
                v -> {
                    if (alert != null) {
                        alert.dismiss();
                    }
                });
    }


    @OnCheckedChanged(R.id.activity_default_signin_cb_term_condition)
    void cbTermConditionChange(CompoundButton buttonView, boolean isChecked) {
        // Only the checked case is handled; unticking leaves the label and tint alone until Done
        // is pressed again.
        if (isChecked) {
            tvErrorTermCondition.setVisibility(View.INVISIBLE);
            resetTermCondition(R.color.black);
        }
    }

    @Override
    public void showConsentPage() {
        // All three boxes start unchecked on every showing, so no consent carries over. Unchecking
        // the terms box here does not trigger the reset in cbTermConditionChange.
        clTermCondition.setVisibility(View.VISIBLE);
        cbTermCondition.setChecked(false);
        cbReceiveNews.setChecked(false);
        cbReceivePromotion.setChecked(false);
    }

    @Override
    public void goRegistration() {
        // Registration gets an Intent back to this screen as its target, not this screen's
        // targetIntent, so the original target is dropped on this path.
        startActivity(RegistrationActivity.getStartIntent(this, new Intent(this, DefaultSignInActivity.class)));
        finish();
    }

    @Override
    public void showOfflineMessage() {
        resultLayout.setErrorText(getString(R.string.internet_connection_error), getString(R.string.sso_please_try_again_later));
    }

    @Override
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter receives the results of activities it launched, such as social-provider
        // sign-in.
        defaultSignInPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loginSuccess() {
        proceedToNextScreen();
    }

    @Override
    public void signupSuccess() {
        loginEventTracker.trackSignIn(PAGE, "vertical menu");
        // The same target goes to AccountCreatedActivity, which continues to it once the user
        // leaves that screen.
        startActivity(AccountCreatedActivity.getStartIntent(this, targetIntent));
        finish();
    }

    @Override
    public void showError(String message) {
        // The message argument is ignored; the generic server-error text is always shown.
        showToast(getString(R.string.sso_experience_server_error), getString(R.string.sso_please_try_again_later));
    }

    @Override
    public void faceBookError() {
        // Empty subtitle, so only the title line carries text.
        showToast(getString(R.string.sso_signin_unsuccessful), "");
    }

    @Override
    public void appleError() {
        showToast(getString(R.string.sso_signin_unsuccessful), "");
    }

    @Override
    public void faceBookErrorNoEmailPermission() {
        showToast(getString(R.string.sso_experience_server_error), getString(R.string.sso_please_try_again_later));

    }

    @Override
    public void googleError() {
        showToast(getString(R.string.sso_signin_unsuccessful), "");
    }

    private void showToast(String title, String subTitle) {
        resultLayout.setErrorText(title, subTitle);
    }

    private void resetTermCondition(int color) {
        // The color resource becomes the checkbox's button tint through the compat helper.
        CompoundButtonCompat.setButtonTintList(cbTermCondition, getResources().getColorStateList(color));
    }

    @OnClick(R.id.tvCancel)
    public void clickCancel() {
        proceedToNextScreen();

    }

    @Override
    public void onBackPressed() {
        // Back while the consent panel is visible acts like its cancel button. A null view is safe
        // because that handler never reads it.
        if (clTermCondition.getVisibility() == View.VISIBLE)
            onTermConditionCancel(null);
        else
            proceedToNextScreen();
    }

    private void proceedToNextScreen() {
        // Cases: no target on a fresh install starts IndexActivity; no target otherwise only
        // finishes; a target sets RESULT_OK and starts it. No result is set in the first two
        // cases.
        if (targetIntent == null) {
            if (settingsManager.isFreshInstall())
                startActivity(new Intent(this, IndexActivity.class));
        } else {
            setResult(RESULT_OK);
            startActivity(targetIntent);
        }
        finish();
    }

    @Override
    public void goHome() {
        // Reports cancellation to a caller that started this screen for a result.
        setResult(RESULT_CANCELED);
        finish();
    }

}
