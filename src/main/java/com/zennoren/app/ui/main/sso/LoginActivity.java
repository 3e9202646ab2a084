/*
 * Runs the email and password sign-in screen. It validates the form locally, asks LoginPresenter
 * to sign in when the network is available, and shows the outcome the presenter reports back
 * through the LoginMvpView callbacks. Fields are injected and views bound in onCreate before the
 * presenter is attached, and the presenter is detached in onDestroy. Repeated sign-in failures are
 * counted, and past the limit a dialog replaces the inline error. On success, or on the home
 * button when a target intent was supplied, the screen starts that intent and finishes with
 * RESULT_OK.
 */
package com.zennoren.app.ui.main.sso;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.zennoren.app.R;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.index.IndexActivity;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.InputConstraintLayout;
import com.zennoren.app.ui.view.ResultLayout;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.ViewUtil;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;

public class LoginActivity extends BaseActivity implements LoginPresenter.LoginMvpView {

    // UI references.
    @BindView(R.id.icl_email)
    InputConstraintLayout iclEmail;
    @BindView(R.id.icl_password)
    InputConstraintLayout iclPassword;
    @BindView(R.id.cl_result_layout)
    ResultLayout resultLayout;
    @BindView(R.id.progress)
    View progressView;

    @Inject
    EventTracker loginEventTracker;

    @Inject
    SettingsManager settingsManager;

    @Inject
    LoginPresenter loginPresenter;

    /**
     * The intent to open after a successful login, read from the launching intent. It is null when
     * the one-argument getStartIntent was used, and then success just finishes.
     */
    private Intent targetIntent;

    public static final int LOGIN_INTERMEDIATE_REQUEST_CODE = 321;
    /**
     * The number of failures shown inline before the alert dialog takes over. counter counts them
     * and is reset only when the dialog's second callback dismisses it.
     */
    private int MAX_ATTEMPT = 5;
    private int counter;


    private static final String ARG_TARGET_INTENT = "ARG_TARGET_INTENT";
    private static final String PAGE = "login";
    /**
     * Holds the dialog currently shown by showLoginErrorText, so that its callbacks can dismiss
     * it.
     */
    AlertDialog alert = null;


    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * The target intent travels as a parcelable extra and is read back in onCreate.
     */
    public static Intent getStartIntent(Context context, Intent targetIntent) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(ARG_TARGET_INTENT, targetIntent);
        return intent;
    }

    @Override
    protected void onCreate(Bundle intent) {
        super.onCreate(intent);
        // Injection comes first because loginPresenter and the trackers are used below.
        // ButterKnife.bind needs the layout, so setContentView runs just before it.
        activityComponent().inject(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The view is attached before any click can reach signIn, since the presenter calls back
        // into the attached view.
        loginPresenter.attachView(this);
        targetIntent = (Intent) getIntent().getParcelableExtra(LoginActivity.ARG_TARGET_INTENT);
        loginEventTracker.trackDisplayCategory(PAGE, "vertical menu");
        iclEmail.requestEditTextFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes on to the target screen if there is one. Otherwise the presenter
        // routes back to goHome, which cancels and finishes. super still runs either way.
        if (item.getItemId() == android.R.id.home) {
            if (targetIntent != null) {
                proceedToNextScreen();
            } else {
                loginPresenter.goHome();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.email_sign_in_button)
    public void onClickSignin(View v) {
        attemptLogin();
    }

    @OnLongClick(R.id.email_sign_in_button)
    public boolean onLongClickedSignin(View v) {
        // Returning false leaves the long press unconsumed, so it does nothing here.
        return false;
    }

    @OnClick(R.id.tv_forget_password)
    public void onClickForgotPassword(View v) {
        hideErrorText();
        // The typed email is carried over to the forgot-password screen, and this screen finishes
        // instead of staying behind it.
        startActivity(ForgotPasswordActivity.getStartIntent(this, iclEmail.getText()));
        finish();
    }

    /**
     * Attempts to sign in the account specified by the login form.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptLogin() {
        // Reset errors.
        ViewUtil.hideKeyboard(this);
        resetErrorStates();

        // Store values at the time of the login attempt.
        String email = iclEmail.getText();
        String password = iclPassword.getText();

        // Both fields are checked before anything returns, so each shows its own error at once.
        // For example, an empty email and a four-letter password mark both inputs.
        boolean hasError = false; // initially no error

        // Check for a valid email address
        if (TextUtils.isEmpty(email)) {
            iclEmail.setErrorText(getString(R.string.error_field_required));
            hasError = true;
        } else if (!SsoLoginViewUtil.isEmailValid(email)) {
            iclEmail.setErrorText(getString(R.string.error_invalid_email));
            hasError = true;
        }

        // Check for a password
        if (TextUtils.isEmpty(password)) {
            iclPassword.setErrorText(getString(R.string.error_field_required));
            hasError = true;
        } else if (!isPasswordValid(password)) {
            iclPassword.setErrorText(getString(R.string.error_invalid_password));
            hasError = true;
        }

        if (!hasError) {
            // Network availability is checked only after the form passes, so an offline user with
            // bad input sees the field errors first.
            if (NetworkUtils.isNetworkAvailable(this)) {
                // perform the actual login
                loginPresenter.signIn(email, password);
            } else {
                showOfflineMessage();
            }
        }
    }

    private void resetErrorStates() {
        iclEmail.resetNormal();
        iclPassword.resetNormal();
        hideErrorText();
    }

    private static boolean isPasswordValid(CharSequence password) {
        // A password needs at least five characters: "abcd" fails and "abcde" passes.
        return password.length() > 4;
    }

    @Override
    public void showOfflineMessage() {
        resultLayout.setErrorText(getString(R.string.internet_connection_error),
                getString(R.string.sso_please_try_again_later));
    }

    @Override
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoginErrorText(LoginErrorType loginErrorType, String... errorText) {
        // callers may pass no message; make room for the one set below
        if (errorText == null || errorText.length == 0) {
            errorText = new String[1];
        }

        // Each of the three types writes the same reset message into slot 0, replacing any text
        // the caller passed.
        switch (loginErrorType) {
            case USER_UNKNOWN:
                errorText[0] = getString(R.string.sso_login_error_try_again_reset);
                break;
            case INVALID_ACCOUNT:
                errorText[0] = getString(R.string.sso_login_error_try_again_reset);
                break;
            case UNKNOWN:
                errorText[0] = getString(R.string.sso_login_error_try_again_reset);
                break;
        }

        // With MAX_ATTEMPT at 5, failures one to five show the inline error and raise counter from
        // 0 to 5. The sixth failure shows the dialog instead, and counter stays at 5 until the
        // dialog is dismissed.
        if (counter < MAX_ATTEMPT) {
            if (ArrayUtils.isNotEmpty(errorText)) {
                resultLayout.setErrorText(getString(R.string.invalid_email_or_password), errorText[0]);
                counter++;
            }
        } else {
            // The first callback opens forgot-password without finishing this screen. The second
            // dismisses the dialog and resets counter, so inline errors resume.
            alert = Dialogs.showLoginFailedAlert(this, (v) -> {
                if (alert != null) {
                    alert.dismiss();
                    hideErrorText();
                    startActivity(ForgotPasswordActivity.getStartIntent(LoginActivity.this,
                            iclEmail.getText()));
                }
            }, (result) -> {
                if (alert != null) {
                    alert.dismiss();
                    counter = 0;
                }
            });
        }

        // Both inputs are marked in error whichever branch ran.
        iclEmail.setError();
        iclPassword.setError();
    }

    @Override
    public void hideErrorText() {
        resultLayout.setVisibility(View.GONE);
    }

    @Override
    public void loginSuccess() {
        loginEventTracker.trackSignIn(PAGE, "vertical menu");
        // On a fresh install the target intent is replaced by IndexActivity, whatever intent was
        // passed in.
        if (settingsManager.isFreshInstall()) {
            targetIntent = new Intent(this, IndexActivity.class);
        }
        proceedToNextScreen();
    }

    private void proceedToNextScreen() {
        // RESULT_OK is set before finishing, so a caller that used startActivityForResult sees
        // that the login succeeded.
        setResult(RESULT_OK);
        if (targetIntent != null) {
            startActivity(targetIntent);
        }
        finish();
    }

    @Override
    public void faceBookError() {
        showToast(getString(R.string.sso_login_error_facebook));
    }

    @Override
    public void appleError() {
        showToast(getString(R.string.sso_login_error_apple));
    }

    @Override
    public void faceBookErrorNoEmailPermission() {
        showToast(getString(R.string.sso_login_error_facebook_email_permission));
    }

    @Override
    public void googleError() {
        showToast(getString(R.string.sso_login_error_google));
    }

    private void showToast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.login_back_button)
    public void closeScreen() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always opens DefaultSignInActivity and finishes, without calling super. closeScreen
        // takes the same path.
        startActivity(DefaultSignInActivity.getStartIntent(this));
        finish();
    }

    @Override
    public void goHome() {
        // RESULT_CANCELED tells a caller waiting for a result that no login happened.
        setResult(RESULT_CANCELED);
        finish();
    }
}
