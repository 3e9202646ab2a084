/*
 * Requests a password-reset mail. The submit handler checks the typed address, shows progress and
 * calls MCMobileSSO.forgetPassword with the content base URL. The reply arrives through an SSO
 * listener added in onCreate and removed in onDestroy. A sent status swaps the form for the
 * success panel, and an error status hides progress and shows a toast. The start intent may carry
 * a prefilled address and a target intent, which moveToDefaultScreen starts before finishing.
 */
package com.zennoren.app.ui.main.sso;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valnedor.mobilesso.MCMobileSSO;
import com.valnedor.mobilesso.MCMobileSSOAuthStatus;
import com.valnedor.mobilesso.MCMobileSSOListener;
import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.view.InputConstraintLayout;

import javax.inject.Inject;

/**
 * Asks the SSO service to mail a password-reset link to the given address, then shows that the
 * mail was sent; "OK" goes back to the screen that opened this one (or the given target).
 */
public class ForgotPasswordActivity extends BaseActivity {

    /**
     * Extra keys shared by getStartIntent, onCreate and moveToDefaultScreen, so writer and readers
     * must use these constants.
     */
    private static final String ARG_EMAIL = "ARG_EMAIL";
    private static final String ARG_TARGET_INTENT = "ARG_TARGET_INTENT";

    @Inject
    SsoApi ssoApi;
    @Inject
    ContentManager contentManager;

    InputConstraintLayout iclForgotPassword;
    View progressView;
    View tvCancel;
    View clForgotPass;
    View clForgotPassSuccess;
    TextView tvEmail;

    /**
     * Every view change is posted with runOnUiThread, so it runs on the main thread whichever
     * thread delivers the callback. Statuses other than the two reset ones are ignored, because
     * the listener hears every auth change.
     */
    private final MCMobileSSOListener authListener = (status, message) -> runOnUiThread(() -> {
        if (status == MCMobileSSOAuthStatus.ForgetPasswordEmailSent) {
            progressView.setVisibility(View.GONE);
            // The success panel shows the field's text as it stands when the reply arrives.
            tvEmail.setText(iclForgotPassword.getText());
            clForgotPass.setVisibility(View.GONE);
            clForgotPassSuccess.setVisibility(View.VISIBLE);
        } else if (status == MCMobileSSOAuthStatus.ForgetPasswordError) {
            progressView.setVisibility(View.GONE);
            // A null message from the service falls back to the generic try-again text.
            Toast.makeText(this, message != null ? message : getString(R.string.sso_please_try_again_later),
                    Toast.LENGTH_SHORT).show();
        }
    });

    public static Intent getStartIntent(Context context, String email) {
        return new Intent(context, ForgotPasswordActivity.class).putExtra(ARG_EMAIL, email);
    }

    /**
     * The target is stored as a Parcelable extra; without it, moveToDefaultScreen only finishes.
     */
    public static Intent getStartIntent(Context context, String email, Intent targetIntent) {
        return getStartIntent(context, email).putExtra(ARG_TARGET_INTENT, targetIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_forgot_password);
        iclForgotPassword.setText(getIntent().getStringExtra(ARG_EMAIL));
        // Added here and removed in onDestroy, so replies are heard for the activity's whole life,
        // including while it is in the background.
        ssoApi.addAuthListener(authListener);
    }

    @Override
    protected void onDestroy() {
        ssoApi.removeAuthListener(authListener);
        super.onDestroy();
    }

    void closeScreen() {
        finish();
    }

    void moveToDefaultScreen() {
        // A passed target is started before finish, so it takes this screen's place; otherwise
        // finish returns to whatever opened this one.
        Intent target = getIntent().getParcelableExtra(ARG_TARGET_INTENT);
        if (target != null) {
            startActivity(target);
        }
        finish();
    }

    void onClickForgotSubmit(View view) {
        String email = iclForgotPassword.getText();
        // An empty or badly formed address stops here with an inline error, so no request or
        // progress is shown; for example "abc" fails the platform EMAIL_ADDRESS pattern.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            iclForgotPassword.setErrorText(getString(R.string.sso_invalid_email));
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        // Progress stays visible until the listener sees one of the two reset statuses.
        MCMobileSSO.getInstance().forgetPassword(email, contentManager.baseUrl());
    }
}
