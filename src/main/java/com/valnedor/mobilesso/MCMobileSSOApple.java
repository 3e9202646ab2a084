/*
 * Runs Apple sign-in. signIn opens MCMobileSSOWebView for the apple provider under request code
 * 3300, and the host must pass its activity result to onActivityResult. A returned code is sent
 * through MCMobileSSOAPIConnect with the stored client id, secret, expiry and v3 flag, and each
 * registered listener then hears the token or an error. The activity from the most recent signIn
 * call is the context for that request.
 */
package com.valnedor.mobilesso;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Signs in with Apple through the SSO web page (MCMobileSSOWebView), then trades the returned
 * auth code for an SSO token.
 */
class MCMobileSSOApple implements MCMobileSSODelegate {
    /**
     * Marks results of this sign-in; results carrying any other request code are ignored.
     */
    private static final int RC_SIGN_IN = 3300;

    private Activity _context;
    private String _clientId;
    private String _clientSecret;
    private long _tokenExpiry;
    private boolean isV3Connect = false;

    /**
     * Listeners are called in the order they were added, so one added twice hears each event
     * twice.
     */
    private ArrayList<MCMobileSSOAppleListener> _listeners = new ArrayList<MCMobileSSOAppleListener>();

    public interface MCMobileSSOAppleListener {
        void onLoginSuccess(MCMobileSSOToken token);
        void onError(String errorMessage);
        void onError(MCMobileSSOToken token);
    }

    public MCMobileSSOApple(String clientId, String clientSecret, long tokenExpiry) {
        _clientId = clientId;
        _clientSecret = clientSecret;
        _tokenExpiry = tokenExpiry;
    }

    public void setV3Connect(boolean v3Connect) {
        isV3Connect = v3Connect;
    }

    public boolean isV3Connect() {
        return isV3Connect;
    }

    public void addListener(MCMobileSSOAppleListener listener) {
        _listeners.add(listener);
    }

    public void removeListener(MCMobileSSOAppleListener listener) {
        _listeners.remove(listener);
    }

    public void signIn(Activity activity) {
        _context = activity;
        Intent intent = new Intent(activity, MCMobileSSOWebView.class);
        intent.putExtra("clientId", _clientId);
        intent.putExtra("clientSecret", _clientSecret);
        intent.putExtra("provider", "apple");
        activity.startActivityForResult(intent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other requests' results return untouched, so the host can forward every activity result
        // here.
        if (requestCode != RC_SIGN_IN) return;
        // A cancelled activity, a missing intent and a missing "code" extra all end in the same
        // cancel error.
        String code = (resultCode == Activity.RESULT_OK && data != null) ? data.getStringExtra("code") : null;
        if (code == null) {
            for (int i = 0; i < _listeners.size(); i++) {
                _listeners.get(i).onError("Apple sign in cancelled");
            }
            return;
        }
        MCMobileSSOAPIConnect request = new MCMobileSSOAPIConnect();
        request.authCode = code;
        request.clientId = _clientId;
        request.clientSecret = _clientSecret;
        request.tokenExpiry = _tokenExpiry;
        request.provider = "apple";
        request.isV3Connect = isV3Connect;
        request.request(_context, new MCMobileSSOAPIConnect.SSOConnectListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // parseJSON gives null when the response holds no token, so a successful answer
                // without one still becomes an error.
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
                // The error body may still carry a token, which goes to onError(token). Otherwise
                // the "error" field is the message, or "Invalid response" when that field is
                // absent.
                MCMobileSSOToken token = MCMobileSSOToken.parseJSON(error);
                for (int i = 0; i < _listeners.size(); i++) {
                    if (token != null) _listeners.get(i).onError(token);
                    else _listeners.get(i).onError(error.optString("error", "Invalid response"));
                }
            }
        });
    }
}
