/*
 * Sends a sign-up request built from a UserProfile and reports the outcome to the registration
 * view. The auth listener is added in attachView and removed in detachView. While a view is
 * attached, every status hides progress and Authenticated becomes signupSuccess. Sign-up or
 * sign-in errors pass the service message to showError, and other statuses are ignored.
 */
package com.zennoren.app.ui.main.sso;

import com.valnedor.mobilesso.MCMobileSSO;
import com.valnedor.mobilesso.MCMobileSSOAuthStatus;
import com.valnedor.mobilesso.MCMobileSSOListener;
import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.feature.sso.UserProfile;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.MvpView;

import javax.inject.Inject;

/**
 * Signs the user up with what the registration steps collected; the SSO listener reports the
 * outcome.
 */
@ConfigPersistent
public class RegistrationPresenter extends BasePresenter<RegistrationPresenter.RegistrationMvpView> {

    private final SsoApi ssoApi;
    private final ConnectionService connectionService;
    /**
     * Held in a field so attach and detach pass the same lambda reference.
     */
    private final MCMobileSSOListener authListener = (status, message) -> {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().showProgress(false);
        // Authenticated is the status this presenter treats as a finished sign-up.
        if (status == MCMobileSSOAuthStatus.Authenticated) {
            getMvpView().signupSuccess();
        } else if (status == MCMobileSSOAuthStatus.ErrorSignup || status == MCMobileSSOAuthStatus.ErrorSignin) {
            getMvpView().showError(message);
        }
    };

    @Inject
    public RegistrationPresenter(SsoApi ssoApi, ConnectionService connectionService) {
        this.ssoApi = ssoApi;
        this.connectionService = connectionService;
    }

    @Override
    public void attachView(RegistrationMvpView mvpView) {
        super.attachView(mvpView);
        ssoApi.addAuthListener(authListener);
    }

    @Override
    public void detachView() {
        ssoApi.removeAuthListener(authListener);
        super.detachView();
    }

    public void register(UserProfile profile) {
        // An offline request stops before any progress is shown.
        if (!connectionService.isOnline()) {
            getMvpView().showOfflineMessage();
            return;
        }
        getMvpView().showProgress(true);
        // Arguments follow signUp's positional order. The boolean is true exactly when getOptIn()
        // is non-null, and the opt-in value is passed after it; for example a null opt-in sends
        // false and null.
        MCMobileSSO.getInstance().signUp(profile.getFirstName(), profile.getLastName(), profile.getUsername(),
                profile.getPassword(), profile.getGender(), profile.getDob(), profile.getOptIn() != null,
                profile.getOptIn());
    }

    /**
     * The subset of screen reactions a registration needs.
     */
    public interface RegistrationMvpView extends MvpView {
        void showProgress(boolean show);

        void showOfflineMessage();

        void signupSuccess();

        void showError(String message);
    }
}
