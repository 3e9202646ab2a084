/*
 * Drives the profile screen from SSO state. attachView registers an auth listener with SsoApi and
 * then, depending on login and network state, starts an automatic sign-in, reports being offline,
 * or sends the view home. Results arrive later through LoginAuthListener, which hides the progress
 * bar and maps each handled auth status to a view call. refreshToken and logout only forward to
 * SsoApi. detachView removes the listener, so attach and detach must stay paired.
 */
package com.zennoren.app.ui.main.sso.profile;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.MvpView;
import com.valnedor.mobilesso.MCMobileSSOAuthStatus;
import com.valnedor.mobilesso.MCMobileSSOListener;

import javax.inject.Inject;

@ConfigPersistent
public class ProfilePresenter extends BasePresenter<ProfilePresenter.ProfileMvpView> {
    private final SsoApi ssoApi;
    private ConnectionService connectionService;

    @Inject
    public ProfilePresenter(SsoApi ssoApi, ConnectionService connectionService) {
        this.ssoApi = ssoApi;
        this.connectionService = connectionService;
    }

    @Override
    public void attachView(ProfileMvpView mvpView) {
        super.attachView(mvpView);
        // Registered before autoSignIn is called, so the status change it produces has a listener
        // to reach.
        ssoApi.addAuthListener(authListener);
        if (ssoApi.isLoggedIn()) {
            if (connectionService.isOnline()) {
                autoSignIn();
            } else {
                getMvpView().showOfflineMessage();
            }
        } else {
            // When not logged in, the view goes home without any SSO call.
            getMvpView().goHome();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregisters the listener that attachView added.
        ssoApi.removeAuthListener(authListener);
    }

    public void autoSignIn() {
        // The spinner stays visible until the listener's first status callback hides it.
        getMvpView().showProgress(true);
        ssoApi.autoSignIn();
    }

    public void refreshToken() {
        ssoApi.refreshToken();
    }

    public void logout() {
        ssoApi.logout();
    }

    public void goHome() {
        getMvpView().goHome();
    }

    private final LoginAuthListener authListener = new LoginAuthListener();

    private class LoginAuthListener implements MCMobileSSOListener {
        @Override
        public void onAuthChange(MCMobileSSOAuthStatus mcMobileSSOAuthStatus, String codeIfNeeded) {
            // Runs for every status, including ones the switch does not handle.
            getMvpView().showProgress(false);
            switch (mcMobileSSOAuthStatus) {

                case SuccessAutoSignin:
                    //codeIfNeeded is url
                    getMvpView().autoSignInSuccess(codeIfNeeded);
                    break;
                case ErrorSignin:
                    //codeIfNeeded is message
                    getMvpView().showFailedMessage(codeIfNeeded);
                    break;
                // Both statuses make the view log out and close the screen.
                case Expired:
                case ErrorTokenRenew:
                    getMvpView().onTokenExpired();
                    break;
                // Authenticated sends the view home, the same as being logged out at attach.
                case Authenticated:
                    getMvpView().goHome();
                    break;
            }
        }
    }

    public interface ProfileMvpView extends MvpView {
        void showOfflineMessage();

        void showFailedMessage(String message);

        void showProgress(boolean show);

        void autoSignInSuccess(String url);

        void goHome();

        void onTokenExpired();
    }
}
