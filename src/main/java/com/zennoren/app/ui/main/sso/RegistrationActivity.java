/*
 * Hosts the registration steps as fragments in the login_form container and forwards the final
 * profile to RegistrationPresenter. The presenter is attached in onCreate and detached in
 * onDestroy. It calls back with progress, offline, error and success. On success the
 * account-created screen opens with the target intent passed on, and this screen finishes.
 */
package com.zennoren.app.ui.main.sso;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zennoren.app.R;
import com.zennoren.app.feature.sso.UserProfile;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.sso.registration.EmailFragment;

import javax.inject.Inject;

/**
 * Account registration: the e-mail and password step, then names and gender, then date of birth
 * and opt-ins (each step added over the last in the form), then the sign-up.
 */
public class RegistrationActivity extends BaseActivity implements RegistrationPresenter.RegistrationMvpView {

    /**
     * Key for an optional intent that is passed through to the account-created screen after
     * sign-up.
     */
    private static final String ARG_TARGET_INTENT = "ARG_TARGET_INTENT";

    @Inject
    RegistrationPresenter loginPresenter;
    @Inject
    EventTracker loginEventTracker;

    private Intent targetIntent;

    public static Intent getStartIntent(Context context, Intent targetIntent) {
        return new Intent(context, RegistrationActivity.class).putExtra(ARG_TARGET_INTENT, targetIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_registration);
        targetIntent = getIntent().getParcelableExtra(ARG_TARGET_INTENT);
        loginPresenter.attachView(this);
        // Skipping the add when state is restored keeps a second email step from being stacked on
        // the one the fragment manager restores.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.login_form, EmailFragment.newInstance()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        loginPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Hands the collected profile to the presenter, which checks connectivity before sending.
     */
    public void callRegisterLogin(UserProfile userProfile) {
        loginPresenter.register(userProfile);
    }

    @Override
    public void showOfflineMessage() {
        Toast.makeText(this, R.string.sso_please_try_again_later, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(boolean show) {
        // The null check covers a layout that lacks the base class's progress bar.
        if (progressBar != null) {
            progressBar.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    public void signupSuccess() {
        startActivity(AccountCreatedActivity.getStartIntent(this, targetIntent));
        finish();
    }

    @Override
    public void showError(String message) {
        // A null message falls back to the generic sign-in failure text.
        Toast.makeText(this, message != null ? message : getString(R.string.sso_signin_unsuccessful), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(ErrorType errorType, String... message) {
        // errorType is ignored and only the first message is used; for example showError(SERVER)
        // with no messages ends up showing the fallback text.
        showError(message.length > 0 ? message[0] : null);
    }
}
