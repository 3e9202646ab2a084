/*
 * Drives the sign-in choice screen: most actions just forward to the view. Social connect first
 * checks connectivity, then shows progress and hands off to the MCMobileSSO singleton. Results
 * come back later through one listener. That listener is added to SsoApi in attachView and removed
 * in detachView, and it routes outcomes only while a view is attached. The hosting activity must
 * forward onActivityResult here so the SSO delegate sees the provider's result.
 */
package com.zennoren.app.ui.main.sso;

import android.app.Activity;
import android.content.Intent;

import com.valnedor.mobilesso.MCMobileSSO;
import com.valnedor.mobilesso.MCMobileSSOAuthStatus;
import com.valnedor.mobilesso.MCMobileSSOListener;
import com.valnedor.mobilesso.SSOSocialMediaProvider;
import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.MvpView;

import javax.inject.Inject;

/**
 * The sign-in choice screen: meCONNECT sign-in, registration, or a social account (which may need
 * the consent step before its registration is completed); auth changes come back through the SSO
 * listener.
 */
@ConfigPersistent
public class DefaultSignInPresenter extends BasePresenter<DefaultSignInPresenter.DefaultSignInMvpView> {

    private final SsoApi ssoApi;
    private final ConnectionService connectionService;
    /**
     * Held in a field so the same reference is passed to addAuthListener and removeAuthListener.
     */
    private final MCMobileSSOListener authListener = new DefaultSignInAuthListener();

    @Inject
    public DefaultSignInPresenter(SsoApi ssoApi, ConnectionService connectionService) {
        this.ssoApi = ssoApi;
        this.connectionService = connectionService;
    }

    @Override
    public void attachView(DefaultSignInMvpView mvpView) {
        super.attachView(mvpView);
        // Registered after super.attachView, so a callback that arrives straight away already
        // finds the view attached.
        ssoApi.addAuthListener(authListener);
    }

    @Override
    public void detachView() {
        // Unregistered before super.detachView, so no callback is routed between the two steps;
        // the listener's own isViewAttached check covers callbacks already in flight.
        ssoApi.removeAuthListener(authListener);
        super.detachView();
    }

    public void signInMeConnect() {
        getMvpView().goSignIn();
    }

    public void createRegistration() {
        getMvpView().goRegistration();
    }

    public void socialConnect(Activity activity, SSOSocialMediaProvider provider) {
        // The offline check comes first, so no spinner is shown for a request that is never sent.
        if (!connectionService.isOnline()) {
            getMvpView().showOfflineMessage();
            return;
        }
        getMvpView().showProgress(true);
        // Only starts the provider flow with this activity; the outcome arrives later in
        // onAuthChange, which hides the progress again.
        MCMobileSSO.getInstance().socialConnect(activity, provider);
    }

    /** Completes a social account's registration with the opt-ins chosen on the consent step. */
    public void connectRegistration(String optIn) {
        getMvpView().showProgress(true);
        // The progress shown above is hidden again by onAuthChange when the SSO service reports
        // the outcome of this registration.
        MCMobileSSO.getInstance().socialConnectRegistration(optIn);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SSO delegate sees every result, cancelled or not, before the presenter reacts. A
        // cancel clears progress here because onAuthChange is the only other place that hides it.
        // The attached check matters because results can arrive after the view is gone.
        MCMobileSSO.getInstance().get_delegate().onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED && isViewAttached()) {
            getMvpView().showProgress(false);
        }
    }

    public void signOut() {
        ssoApi.logout();
    }

    public void goHome() {
        getMvpView().goHome();
    }

    /**
     * Hides progress and then maps each status to one view call; statuses not listed only hide
     * progress. ConnectUserNotExists opens the consent step, whose chosen opt-ins come back
     * through connectRegistration.
     */
    private class DefaultSignInAuthListener implements MCMobileSSOListener {
        @Override
        public void onAuthChange(MCMobileSSOAuthStatus status, String message) {
            // Callbacks can come after detachView; returning here keeps getMvpView from being used
            // without a view.
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showProgress(false);
            switch (status) {
                case Authenticated:
                    getMvpView().loginSuccess();
                    break;
                case ConnectUserNotExists:
                    getMvpView().showConsentPage();
                    break;
                case ConnectUserExists:
                    getMvpView().signupSuccess();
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
                // The three generic error statuses share one path that passes the service's
                // message unchanged to the view, even when it is null.
                case ErrorSignin:
                case ErrorSignup:
                case Error:
                    getMvpView().showError(message);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Every reaction the presenter and its listener can ask of the sign-in screen.
     */
    public interface DefaultSignInMvpView extends MvpView {
        void goSignIn();

        void showConsentPage();

        void goRegistration();

        void showOfflineMessage();

        void showProgress(boolean show);

        void loginSuccess();

        void signupSuccess();

        void showError(String message);

        void faceBookError();

        void appleError();

        void faceBookErrorNoEmailPermission();

        void googleError();

        void goHome();
    }
}
