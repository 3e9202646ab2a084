/*
 * Signs a user in with Google and swaps the result for an SSO token. signIn launches Google's
 * sign-in screen, asking for email, profile and a server auth code. The host activity must forward
 * its onActivityResult here. There the returned account's auth code goes to MCMobileSSOAPIConnect
 * with provider "google". Every outcome, success or failure, is sent to each registered listener
 * in the order they were added. signIn must run before the result arrives, because it stores the
 * activity used for the connect call.
 */
package com.valnedor.mobilesso;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zennoren.R;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import org.json.JSONObject;

class MCMobileSSOGoogle implements MCMobileSSODelegate {

    private String _debugTag = MCMobileSSOGoogle.class.getName();

    /**
     * Request code that ties the sign-in intent to its result; results with other codes are
     * ignored.
     */
    private static final int RC_SIGN_IN = 3200;

    private GoogleSignInOptions _gso;
    private GoogleSignInClient _googleSignInClient;
    /**
     * Set by signIn and used by getSSOToken, so it is null until signIn has run.
     */
    private Activity _context;
    private String _clientId;
    private String _clientSecret;
    private long _tokenExpiry;
    /**
     * Read when the connect request is built, so set it before the sign-in result comes back.
     */
    private boolean isV3Connect = false;

    /**
     * A plain list: adding the same listener twice makes it be called twice.
     */
    private ArrayList<MCMobileSSOGoogleListener> _listeners = new ArrayList<MCMobileSSOGoogleListener>();

    public interface MCMobileSSOGoogleListener {
        void onLoginSuccess(MCMobileSSOToken token);
        /**
         * Receives an error response that still parses into a token.
         */
        void onError(MCMobileSSOToken error);
        void onError(String error);
    }

    public MCMobileSSOGoogle(String clientId, String clientSecret, long tokenExpiry) {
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

    public void signIn(Activity context) {
        _context = context;
        // The server client id comes from resources; Google needs it to issue a server auth code.
        String serverId = context.getString(R.string.google_server_client_id);
        _gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestServerAuthCode(serverId)
                .build();
        _googleSignInClient = GoogleSignIn.getClient(context, _gso);
        Intent signInIntent = _googleSignInClient.getSignInIntent();
        // The result comes back through the activity's onActivityResult with RC_SIGN_IN.
        context.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void addListener(MCMobileSSOGoogleListener listener) {
        _listeners.add(listener);
    }

    /**
     * Removes only the first matching entry.
     */
    public void removeListener(MCMobileSSOGoogleListener listener) {
        _listeners.remove(listener);
    }

    private void getSSOToken(String authCode) {

        MCMobileSSOAPIConnect request = new MCMobileSSOAPIConnect();
        request.authCode = authCode;
        request.clientId = _clientId;
        request.clientSecret = _clientSecret;
        request.tokenExpiry = _tokenExpiry;
        request.provider = "google";
        // Copied at this moment, so a later setV3Connect call does not affect a request already
        // sent.
        request.isV3Connect = isV3Connect;
        request.request(_context, new MCMobileSSOAPIConnect.SSOConnectListener() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.d("connect response", "received");

                // A success result that does not parse into a token is reported as "Unable to
                // create token".
                MCMobileSSOToken token = MCMobileSSOToken.parseJSON(result);

                if (token != null)
                {
                    for (int i = 0; i < _listeners.size(); i++) {
                        _listeners.get(i).onLoginSuccess(token);
                    }
                }
                else
                {
                    for (int i = 0; i < _listeners.size(); i++) {
                        _listeners.get(i).onError("Unable to create token");
                    }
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
                // If the error JSON does not parse into a token, listeners get its error message.
                MCMobileSSOToken token = MCMobileSSOToken.parseJSON(error);
                // Listeners receive the parsed token through onError(MCMobileSSOToken), not
                // onLoginSuccess.
                if (token != null)
                {
                    for (int i = 0; i < _listeners.size(); i++) {
                        _listeners.get(i).onError(token);
                    }
                }
                else
                {
                    for (int i = 0; i < _listeners.size(); i++) {
                        // optString falls back to "Invalid response" when the error JSON has no
                        // "error" field.
                        _listeners.get(i).onError(error.optString("error", "Invalid response"));
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // Both the account and its server auth code are needed; without either, listeners get
            // a fixed failure message and no connect call is made.
            if (account != null && account.getServerAuthCode() != null) {
                getSSOToken(account.getServerAuthCode());
            }
            else {
                for (int i = 0; i < _listeners.size(); i++) {
                    _listeners.get(i).onError("Account retrieval failed - 0 : null");
                }
            }

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("signInResult:", "failed code=" + e.getStatusCode());
            // Each listener gets the status code and message; e.g. code 10 gives "Failed to sign
            // in - 10 : " followed by the exception message.
            for (int i = 0; i < _listeners.size(); i++) {
                _listeners.get(i).onError("Failed to sign in - " + e.getStatusCode() + " : " + e.getMessage());
            }
        }
    }
}
