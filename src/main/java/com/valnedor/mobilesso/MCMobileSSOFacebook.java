/*
 * Runs Facebook login with email and public_profile read permissions, then turns the resulting
 * access token into an SSO token through MCMobileSSOAPIConnect. The constructor registers a
 * callback on the shared LoginManager, and signIn starts the login. The host must forward activity
 * results to onActivityResult so the callback manager can deliver them. On success, getSSOToken
 * sends the Facebook token as the auth code, and each listener hears the SSO token or an error.
 */
package com.valnedor.mobilesso;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Signs in with Facebook, then trades the Facebook access token for an SSO token, as
 * MCMobileSSOGoogle does with Google's auth code.
 */
class MCMobileSSOFacebook implements MCMobileSSODelegate {
    /**
     * Email is checked again after login, because the user can refuse it.
     */
    private static final List<String> PERMISSIONS = Arrays.asList("email", "public_profile");

    /**
     * Holds the login callback; onActivityResult feeds results into it.
     */
    private final CallbackManager _callbackManager = CallbackManager.Factory.create();
    private Activity _context;
    private String _clientId;
    private String _clientSecret;
    private long _tokenExpiry;
    private boolean isV3Connect = false;

    private ArrayList<MCMobileSSOFacebookListener> _listeners = new ArrayList<MCMobileSSOFacebookListener>();

    public interface MCMobileSSOFacebookListener {
        void onLoginSuccess(MCMobileSSOToken token);
        void onLoginCancelled();
        void onError(String errorMessage);
        void onFacebookNoEmailError();
        void onFacebookTokenExpiredError();
        void onError(MCMobileSSOToken token);
    }

    public MCMobileSSOFacebook(String clientId, String clientSecret, long tokenExpiry) {
        _clientId = clientId;
        _clientSecret = clientSecret;
        _tokenExpiry = tokenExpiry;
        // The callback is bound to this instance's callback manager, so only results forwarded to
        // this instance's onActivityResult reach it.
        LoginManager.getInstance().registerCallback(_callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // A refused email permission stops the flow here: no SSO request is made and every
                // listener gets onFacebookNoEmailError.
                if (result.getRecentlyDeniedPermissions() != null && result.getRecentlyDeniedPermissions().contains("email")) {
                    for (int i = 0; i < _listeners.size(); i++) {
                        _listeners.get(i).onFacebookNoEmailError();
                    }
                    return;
                }
                // The Facebook access token goes to the SSO service in place of an auth code.
                getSSOToken(result.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                for (int i = 0; i < _listeners.size(); i++) {
                    _listeners.get(i).onLoginCancelled();
                }
            }

            @Override
            public void onError(FacebookException error) {
                for (int i = 0; i < _listeners.size(); i++) {
                    _listeners.get(i).onError(error.getMessage());
                }
            }
        });
    }

    public void setV3Connect(boolean v3Connect) {
        isV3Connect = v3Connect;
    }

    public boolean isV3Connect() {
        return isV3Connect;
    }

    public void addListener(MCMobileSSOFacebookListener listener) {
        _listeners.add(listener);
    }

    public void removeListener(MCMobileSSOFacebookListener listener) {
        _listeners.remove(listener);
    }

    public void signIn(Activity activity) {
        _context = activity;
        LoginManager.getInstance().logInWithReadPermissions(activity, PERMISSIONS);
    }

    public void signIn(Fragment fragment) {
        // Keeps the fragment's activity for the later connect request; getActivity is null when
        // the fragment is not attached.
        _context = fragment.getActivity();
        LoginManager.getInstance().logInWithReadPermissions(fragment, PERMISSIONS);
    }

    /**
     * Logs out of Facebook only; no SSO token or listener state is touched here.
     */
    public void signOut() {
        LoginManager.getInstance().logOut();
    }

    private void getSSOToken(String accessToken) {
        MCMobileSSOAPIConnect request = new MCMobileSSOAPIConnect();
        request.authCode = accessToken;
        request.clientId = _clientId;
        request.clientSecret = _clientSecret;
        request.tokenExpiry = _tokenExpiry;
        request.provider = "facebook";
        request.isV3Connect = isV3Connect;
        request.request(_context, new MCMobileSSOAPIConnect.SSOConnectListener() {
            @Override
            public void onSuccess(JSONObject result) {
                MCMobileSSOToken token = MCMobileSSOToken.parseJSON(result);
                for (int i = 0; i < _listeners.size(); i++) {
                    if (token != null) _listeners.get(i).onLoginSuccess(token);
                    else _listeners.get(i).onError("Unable to create token");
                }
            }

            @Override
            public void onError(String error) {
                for (int i = 0; i < _listeners.size(); i++) {
                    _listeners.get(i).onError(error);
                }
            }

            @Override
            public void onError(JSONObject error) {
                // A token parsed from the error goes to onError(token). Otherwise an "error" of
                // "token_expired" becomes onFacebookTokenExpiredError, and any other value is the
                // message, or "Invalid response" when it is absent.
                MCMobileSSOToken token = MCMobileSSOToken.parseJSON(error);
                for (int i = 0; i < _listeners.size(); i++) {
                    if (token != null) _listeners.get(i).onError(token);
                    else if ("token_expired".equals(error.optString("error"))) _listeners.get(i).onFacebookTokenExpiredError();
                    else _listeners.get(i).onError(error.optString("error", "Invalid response"));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed on without checking its request code; the callback manager acts
        // only on those that belong to Facebook login.
        _callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
