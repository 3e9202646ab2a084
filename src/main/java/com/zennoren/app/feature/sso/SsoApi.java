/*
 * Reads the sign-in state from the token of the shared MCMobileSSO instance and passes the sign-in
 * actions straight to it. Each getter fetches the token again on every call and nothing is cached
 * here, so values follow the SSO state at the moment of the call and are null when no token
 * exists.
 */
package com.zennoren.app.feature.sso;

import android.content.Context;

import com.valnedor.mobilesso.MCMobileSSO;
import com.valnedor.mobilesso.MCMobileSSOListener;
import com.valnedor.mobilesso.MCMobileSSOToken;
import com.valnedor.mobilesso.MCMobileSSOUser;
import com.zennoren.app.util.persistent.PersistentDataService;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Singleton;

/**
 * The app's access to the MCMobileSSO sign-in: the signed-in state and the token the SSO
 * user-info calls send, and the sign-in actions, all answered by the shared MCMobileSSO instance.
 */
@Singleton
public class SsoApi {
    private final Context context;
    private final PersistentDataService persistentDataService;

    public SsoApi(Context context, PersistentDataService persistentDataService) {
        this.context = context;
        this.persistentDataService = persistentDataService;
    }

    /**
     * Looked up on each call rather than held in a field.
     */
    private MCMobileSSO sso() {
        return MCMobileSSO.getInstance();
    }

    /**
     * Null when signed out; otherwise the user that the token carries.
     */
    private MCMobileSSOUser user() {
        MCMobileSSOToken token = sso().get_token();
        return token == null ? null : token.get_user();
    }

    /**
     * Signed in means only that a token exists; no expiry is checked here.
     */
    public boolean isLoggedIn() {
        return sso().get_token() != null;
    }

    /** The Authorization header value of the SSO user-info calls; null when signed out. */
    public String getSsoBearerToken() {
        MCMobileSSOToken token = sso().get_token();
        // A token string abc gives "Bearer abc".
        return token == null ? null : "Bearer " + token.get_tokenString();
    }

    public String getSsoId() {
        MCMobileSSOUser user = user();
        return user == null ? null : user.get_userId();
    }

    public String getProvider() {
        MCMobileSSOToken token = sso().get_token();
        return token == null ? null : token.get_identityProvider();
    }

    public String getFirstNameOrEmail() {
        MCMobileSSOUser user = user();
        if (user == null) {
            return null;
        }
        // A first name that is empty or only spaces falls back to the e-mail, which may itself be
        // null.
        return StringUtils.isNotBlank(user.get_firstName()) ? user.get_firstName() : user.get_email();
    }

    /** The SSO user carries no picture. */
    public String getProfileImage() {
        return null;
    }

    public void addAuthListener(MCMobileSSOListener listener) {
        sso().addAuthListener(listener);
    }

    public void removeAuthListener(MCMobileSSOListener listener) {
        sso().removeAuthListener(listener);
    }

    public void signIn(String email, String password) {
        sso().signIn(email, password);
    }

    public void autoSignIn() {
        sso().autoSignIn();
    }

    public void refreshToken() {
        sso().refreshToken();
    }

    public void isUserExist(String email) {
        sso().IsUserExist(email);
    }

    public void logout() {
        sso().signOut();
    }
}
