/*
 * Mediates sign-in between LoginActivity and SsoApi. signIn shows progress and hands the
 * credentials to SsoApi, and an auth listener registered in the constructor turns each reported
 * status into a call on the attached view. The listener stays on SsoApi from construction until
 * detachView removes it. Its callbacks and the public methods all use getMvpView, so a view must
 * be attached while they run. onActivityResult relays activity results to the MCMobileSSO
 * delegate.
 */
package com.zennoren.app.ui.main.sso;

import android.app.Activity;
import android.content.Intent;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.MvpView;
import com.valnedor.mobilesso.MCMobileSSO;
import com.valnedor.mobilesso.MCMobileSSOAuthStatus;
import com.valnedor.mobilesso.MCMobileSSOListener;

import javax.inject.Inject;

@ConfigPersistent
public class LoginPresenter extends BasePresenter<LoginPresenter.LoginMvpView> {

    private final SsoApi ssoApi;

    /**
     * Each presenter has one listener instance, so removeAuthListener removes exactly what was
     * added.
     */
    private final LoginAuthListener authListener = new LoginAuthListener();

    @Inject
    public LoginPresenter(SsoApi ssoApi, ConnectionService connectionService)
    {
        this.ssoApi = ssoApi;
        // Registering here rather than in attachView means auth changes are heard as soon as the
        // presenter is built.
        ssoApi.addAuthListener(authListener);
    }

    @Override
    public void attachView(LoginMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        ssoApi.removeAuthListener(authListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every result goes to the SSO delegate; only a RESULT_CANCELED result also hides the
        // progress view here.
        MCMobileSSO.getInstance().get_delegate().onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED)
            getMvpView().showProgress(false);
    }

    public void signIn(String email, String password)
    {
        // Progress is turned on before the request, and onAuthChange turns it off whatever the
        // outcome.
        getMvpView().showProgress(true);
        ssoApi.signIn(email, password);
    }

    public void goHome() {
        getMvpView().goHome();
    }

    private class LoginAuthListener implements MCMobileSSOListener
    {
        @Override
        public void onAuthChange(MCMobileSSOAuthStatus status, String errorMessage)
        {
            // Progress is hidden first for every status, including statuses the switch does not
            // handle.
            getMvpView().showProgress(false);
            switch (status)
            {
                case Authenticated:
                    getMvpView().loginSuccess();
                    break;

                case ErrorSignin:
                    // The error text is matched exactly against two known messages. Any other
                    // text, including null, falls through to UNKNOWN with the text passed along.
                    if ("User does not exist".equals(errorMessage)) {
                        getMvpView().showLoginErrorText(LoginMvpView.LoginErrorType.USER_UNKNOWN);
                    }
                    else if ("Invalid meCONNECT account or password".equals(errorMessage)) {
                        getMvpView().showLoginErrorText(LoginMvpView.LoginErrorType.INVALID_ACCOUNT);
                    } else {
                        getMvpView().showLoginErrorText(LoginMvpView.LoginErrorType.UNKNOWN, errorMessage);
                    }
                    break;

                case ErrorFacebook:
                    getMvpView().faceBookError();
                    break;

                case ErrorFacebookNoEmailPermissions:
                    getMvpView().faceBookErrorNoEmailPermission();
                    break;

                case ErrorGoogle:
                    getMvpView().googleError();
                    break;

                case ErrorApple:
                    getMvpView().appleError();
                    break;
            }
        }
    }

    public interface LoginMvpView extends MvpView
    {
        /**
         * The kinds of sign-in failure that LoginActivity turns into messages.
         */
        enum LoginErrorType {
            USER_UNKNOWN,
            INVALID_ACCOUNT,
            UNKNOWN
        }

        void showOfflineMessage();
        void showProgress(boolean show);

        /**
         * Varargs let known errors come with no text and unknown ones with the reported message.
         */
        void showLoginErrorText(LoginErrorType errorType, String... errorText);
        void hideErrorText();
        void loginSuccess();
        void faceBookError();
        void appleError();
        void faceBookErrorNoEmailPermission();
        void googleError();
        void goHome();
    }
}
