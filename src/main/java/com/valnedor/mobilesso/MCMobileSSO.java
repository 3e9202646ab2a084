/*
 * Keeps one shared sign-in session for the app. `initialise` takes client credentials and a token
 * lifetime. The reader signs in by email and password, through a web view, or through Facebook,
 * Google and Apple helpers, and the resulting token is stored with its expiry times in private
 * preferences. Results of sign-in and account calls reach callers through `notifyStatus`, which
 * passes a status and an optional message to each registered listener. `initialise` must run
 * first, because it sets the context, credentials, device id and providers that the other methods
 * read. The host must pass its activity results to `get_delegate` so that provider and web view
 * sign-ins can finish.
 */
package com.valnedor.mobilesso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton: the private constructor and the single static instance mean every caller shares one
 * token, one set of credentials and one listener list, so a second `initialise` call overwrites
 * the settings of the first.
 */
public final class MCMobileSSO {
    /**
     * Default token lifetime, which `saveToken` reads as minutes: 43200 × 60 × 1000 =
     * 2,592,000,000 ms, so a token saved with this value expires 30 days later.
     */
    private static final long DefaultExpiry = 43200L;

    private String _debugTag = MCMobileSSO.class.getName();
    /**
     * Request code for the web view activity. The delegate handles only results carrying this
     * code, after first passing every result to the social providers.
     */
    private int REQUEST_CODE_WEBSIGNIN = 20001;
    /**
     * Set by `initialiseConfig`. The signIn methods treat null as not initialised, and preferences
     * access and the API requests both depend on it.
     */
    private Context _context;
    /**
     * Empty until `initialise`. `autoSignIn`, `socialConnectRegistration` and `IsUserExist` check
     * for the empty string to report that the SDK was not initialised.
     */
    private String _clientId = "";
    private String _clientSecret = "";
    /**
     * Device id loaded or created by `checkDeviceID`. It is sent with sign-in, sign-up and social
     * sign-up requests, is returned by `getFallbackUserToken`, and is null until `initialise`.
     */
    private String _uniqueId;
    /**
     * Current session token. Most paths that set it call `saveToken` right after; `restoreToken`
     * is the exception, because it loads the token from storage. `deleteToken` sets it back to
     * null.
     */
    private MCMobileSSOToken _token = null;
    /**
     * Host that started the web view sign-in, kept so the delegate can start a provider sign-in
     * from the same place. An activity wins over a fragment when both are set.
     */
    private Activity _lastActivity;
    private Fragment _lastFragment;
    /**
     * Token lifetime in minutes (see `saveToken`). It is passed to the providers and API requests,
     * and compared with `RenewTokenExpiry` to decide whether `restoreToken` may reuse a stored
     * token without renewing.
     */
    private long _expiry = DefaultExpiry;
    /**
     * Absolute expiry of the stored token, recomputed in `saveToken` and reloaded in
     * `restoreToken`.
     */
    private Date _expiryDate = new Date();
    /**
     * Receivers of every status, called in the order they were added. A listener added twice is
     * called once per entry.
     */
    private ArrayList<MCMobileSSOListener> _listeners = new ArrayList<MCMobileSSOListener>();

    /**
     * Threshold for `_expiry`, in the same minute units: 3600 × 2 = 7200 minutes, five days. A
     * lifetime below this makes `restoreToken` renew the token on every start.
     */
    private static final long RenewTokenExpiry = 3600L * 2;
    /**
     * Preference key for the date until which a restored token can be used without a renew call.
     * `saveToken` sets it to five days after each save.
     */
    private static final String RENEW_TOKEN_EXPIRY_KEY = "MCMobileSSORenewTokenExpiry";

    //Private Constructor
    private MCMobileSSO() {}

    //Instance
    private static final MCMobileSSO instance = new MCMobileSSO();

    //Public Instance
    public static MCMobileSSO getInstance() { return instance; }

    /** The signed-in reader's token, null while signed out. */
    public MCMobileSSOToken getToken() { return _token; }

    /** The device's own id, standing for a reader who is not signed in. */
    public String getFallbackUserToken() { return _uniqueId; }

    //Social Providers
    private MCMobileSSOFacebook _facebook;
    /**
     * Created by `initialise`. A provider left null makes its sign-in methods do nothing and is
     * skipped by the delegate.
     */
    private MCMobileSSOGoogle _google;
    private MCMobileSSOApple _apple;

    /**
     * Calls listeners synchronously on the calling thread, in list order. The size is read again
     * at each step, so a listener added inside a callback is called in the same pass. A listener
     * removed inside a callback shifts the list, and the listener right after it is skipped.
     */
    private void notifyStatus(MCMobileSSOAuthStatus status, String msg) {
        for (int i=0; i<_listeners.size(); i++) {
            _listeners.get(i).onAuthChange(status, msg);
        }
    }

    private void checkDeviceID() {
        // Reuses the stored device id when present. Otherwise the freshly generated UUID default
        // becomes the id and is written back, so it stays the same across launches; a UUID is
        // generated on every call but discarded when one is already stored.
        SharedPreferences sp = _context.getSharedPreferences("MCMobileSSO", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        String value = sp.getString("MCMobileSSODeviceID", UUID.randomUUID().toString());
        _uniqueId = value;
        edit.putString("MCMobileSSODeviceID", value);

        // `commit` writes synchronously, so the id is on disk before this method returns.
        edit.commit();
    }

    /**
     * Does nothing when there is no token, so it never clears stored data; `deleteToken` does
     * that.
     */
    private void saveToken() {
        if (_token != null) {
            SharedPreferences sp = _context.getSharedPreferences("MCMobileSSO", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String tokenStr = gson.toJson(_token);
            long now = (new Date()).getTime();
            // Expiry is now plus `_expiry` minutes; with the default 43200 that is 30 days ahead.
            _expiryDate = new Date((_expiry * 60 * 1000) + now);
            // The renew window is always five days from now, whatever `_expiry` is: 1000 × 60 × 60
            // × 24 × 5 = 432,000,000 ms, which still fits in int arithmetic.
            Date renewTokenExpiryDate = new Date(now + (1000 * 60 * 60 * 24 * 5));
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("MCMobileSSOToken", tokenStr);
            edit.putLong("MCMobileSSOTokenExpiry", _expiryDate.getTime());
            edit.putLong(RENEW_TOKEN_EXPIRY_KEY, renewTokenExpiryDate.getTime());
            edit.commit();
        }
    }

    /**
     * Decides at start whether a stored token is expired, reusable or due for renewal.
     * `refreshToken` passes true to skip the reuse branch.
     */
    private void restoreToken(boolean refreshToken) {
        SharedPreferences sp = _context.getSharedPreferences("MCMobileSSO", Context.MODE_PRIVATE);
        // A missing expiry defaults to the current time, which the next check sees as past once a
        // millisecond has elapsed; the expired branch then clears the keys and reports `Expired`.
        // If no millisecond has passed, the empty token string below ends the method with no
        // status.
        long value = sp.getLong("MCMobileSSOTokenExpiry", (new Date()).getTime());
        _expiryDate = new Date(value);

        // An expired token is deleted before any renew attempt, so `refreshToken` cannot revive it
        // and the reader must sign in again.
        if (_expiryDate.before(new Date())) {
            //Token expired
            deleteToken();
            notifyStatus(MCMobileSSOAuthStatus.Expired, "Token expired");
            return;
        }
        String tokenString = sp.getString("MCMobileSSOToken", "");
        if (tokenString.length() > 0) {
            // Example with the default lifetime 43200 (at least 7200): a token saved three days
            // ago still has two days of renew window, so it is loaded and reported `Authenticated`
            // with no network call. A token saved six days ago falls through to `renewToken`, and
            // a lifetime under 7200 or a `refreshToken` call always renews.
            if (_expiry >= RenewTokenExpiry && !refreshToken) {
                long renewValue = sp.getLong(RENEW_TOKEN_EXPIRY_KEY, (new Date()).getTime());
                Date renewDate = new Date(renewValue);
                if (!renewDate.before(new Date()))
                {
                    Gson gson = new Gson();
                    _token = gson.fromJson(tokenString,
                            MCMobileSSOToken.class);
                    notifyStatus(MCMobileSSOAuthStatus.Authenticated, null);
                    return;
                }
            }
            // The stored token is loaded first because `renewToken` reads its token string.
            // Listeners hear nothing until the renew request answers.
            Gson gson = new Gson();
            _token = gson.fromJson(tokenString, MCMobileSSOToken.class);
            renewToken();
        }
    }

    /**
     * Removes only the token and its two dates. The device id stays, so the fallback id survives
     * sign-out.
     */
    private void deleteToken() {
        SharedPreferences sp = _context.getSharedPreferences("MCMobileSSO", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove("MCMobileSSOToken");
        edit.remove("MCMobileSSOTokenExpiry");
        edit.remove(RENEW_TOKEN_EXPIRY_KEY);
        edit.commit();
        _token = null;
    }

    /**
     * Requires a non-null `_token`, which `restoreToken` sets just before the call. A parsed reply
     * replaces the token, and `saveToken` restarts both the expiry and the five-day renew window.
     */
    private void renewToken() {
        MCMobileSSOAPIRenew api = new MCMobileSSOAPIRenew();
        api.clientId = _clientId;
        api.clientSecret = _clientSecret;
        api.accessToken = _token.get_tokenString();
        api.tokenExpiry = _expiry;
        api.request(_context, new MCMobileSSOAPIRenew.SSORenewListener() {
            @Override
            public void onSuccess(JSONObject json) {
                MCMobileSSOToken token = MCMobileSSOToken.parseJSON(json);
                if (token != null) {
                    _token = token;
                    saveToken();
                    notifyStatus(MCMobileSSOAuthStatus.Authenticated, null);
                }
                else {
                    // A reply without a parsable token clears the stored session, so the next
                    // start finds no token.
                    deleteToken();
                    notifyStatus(MCMobileSSOAuthStatus.ErrorTokenRenew, "Error in parsing token object");
                }
            }

            @Override
            public void onError(String errorMessage) {
                // A failed request leaves both the in-memory and the stored token untouched, so a
                // later start or `refreshToken` can try again.
                notifyStatus(MCMobileSSOAuthStatus.ErrorTokenRenew, errorMessage);
            }
        });
    }

    /**
     * Imports a token from a JSON string supplied by the host and saves it with fresh dates, so
     * the `restoreToken` that follows finds it inside its renew window. If the JSON parses but
     * yields no token, nothing is saved and no status is sent.
     */
    private void migrateToken(String tokenString) {
        JSONObject json;
        try {
            json = new JSONObject(tokenString);
        }
        catch (JSONException ex) {
            notifyStatus(MCMobileSSOAuthStatus.ErrorTokenMigration, "Error migrating token");
            return;
        }
        MCMobileSSOToken token = MCMobileSSOToken.parseJSON(json);
        if (token != null) {
            _token = token;
            saveToken();
        }
    }

    /**
     * Must run before `restoreToken` and the providers, because `checkDeviceID` and every
     * preferences access need `_context`.
     */
    private void initialiseConfig(Context context, String clientId, String clientSecret, long expiry) {
        _context = context;
        _clientId = clientId;
        _clientSecret = clientSecret;
        _expiry = expiry;
        checkDeviceID();
    }

    /**
     * Creates all three providers with the current credentials and lifetime, and hooks each to its
     * listener field below. It runs after `restoreToken`, so the providers are still unset while
     * the stored token is checked.
     */
    private void initialiseSocial() {
        _facebook = new MCMobileSSOFacebook(_clientId, _clientSecret, _expiry);
        _facebook.addListener(_facebookListener);
        _google = new MCMobileSSOGoogle(_clientId, _clientSecret, _expiry);
        _google.addListener(_googleListener);
        _apple = new MCMobileSSOApple(_clientId, _clientSecret, _expiry);
        _apple.addListener(_appleListener);
    }


    /**
     * Failures from the Facebook SDK are reported as `NotInitialised` with the exception's message
     * instead of being thrown.
     */
    public void enableFBAutoInitialize() {
        // Turn on Facebook SDK auto initialisation and initialise it fully
        try {
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
        }
        catch (Exception ex) {
            notifyStatus(MCMobileSSOAuthStatus.NotInitialised, ex.getMessage());
        }
    }

    /**
     * Same as `initialise` with the 30-day `DefaultExpiry`.
     */
    public void initialize(Context context, String clientId, String clientSecret) {
        initialise(context, clientId, clientSecret, DefaultExpiry);
    }

    /**
     * Order matters: API defaults and cache are prepared, listeners hear `Initialising`, then
     * credentials and device id are set. Next the stored token is checked, which may already send
     * `Expired` or `Authenticated`, or start a renew. Only then are the providers created.
     */
    public void initialise(Context context, String clientId, String clientSecret, long expiry) {
        MCMobileSSOAPIBase.initialiseDefaults(context);
        MCMobileSSOAPIBase.initialiseCache(context);

        notifyStatus(MCMobileSSOAuthStatus.Initialising, null);
        initialiseConfig(context, clientId, clientSecret, expiry);
        restoreToken(false);
        initialiseSocial();
    }

    /**
     * Like the four-argument `initialise`, but creates only the providers mapped to true.
     * Providers that are not enabled are not reset: on a repeat call they keep any instance made
     * earlier, and on the first call they stay null.
     */
    public void initialise(Context context, String clientId, String clientSecret, long expiry, HashMap<SSOSocialMediaProvider, Boolean> activeSocialMediaList) {
        MCMobileSSOAPIBase.initialiseDefaults(context);
        MCMobileSSOAPIBase.initialiseCache(context);

        notifyStatus(MCMobileSSOAuthStatus.Initialising, null);
        initialiseConfig(context, clientId, clientSecret, expiry);
        restoreToken(false);
        if(activeSocialMediaList.containsKey(SSOSocialMediaProvider.FACEBOOK) && activeSocialMediaList.get(SSOSocialMediaProvider.FACEBOOK)) {
            _facebook = new MCMobileSSOFacebook(_clientId, _clientSecret, _expiry);
            _facebook.addListener(_facebookListener);
        }
        if(activeSocialMediaList.containsKey(SSOSocialMediaProvider.GOOGLE) && activeSocialMediaList.get(SSOSocialMediaProvider.GOOGLE)) {
            _google = new MCMobileSSOGoogle(_clientId, _clientSecret, _expiry);
            _google.addListener(_googleListener);
        }
        if(activeSocialMediaList.containsKey(SSOSocialMediaProvider.APPLE) && activeSocialMediaList.get(SSOSocialMediaProvider.APPLE)) {
            _apple = new MCMobileSSOApple(_clientId, _clientSecret, _expiry);
            _apple.addListener(_appleListener);
        }
    }

    /**
     * Migrates a token handed over by the host before restoring. When migration succeeds,
     * `restoreToken` normally reports `Authenticated` from the cache if the lifetime is at least
     * 7200 minutes, and renews it otherwise. If the JSON is invalid, `ErrorTokenMigration` is sent
     * and the old stored session is restored instead.
     */
    public void initialise(Context context, String clientId, String clientSecret, String tokenString, long expiry) {
        MCMobileSSOAPIBase.initialiseDefaults(context);
        MCMobileSSOAPIBase.initialiseCache(context);

        notifyStatus(MCMobileSSOAuthStatus.Initialising, null);
        initialiseConfig(context, clientId, clientSecret, expiry);
        migrateToken(tokenString);
        restoreToken(false);
        initialiseSocial();
    }

    /**
     * Add listeners before `initialise` to receive the `Initialising` status and any result from
     * the token restore.
     */
    public void addAuthListener(MCMobileSSOListener listener) {
        _listeners.add(listener);
    }

    public void removeAuthListener(MCMobileSSOListener listener) {
        _listeners.remove(listener);
    }

    /**
     * The three provider listeners share one pattern. A successful login stores and saves the
     * token, then reports `ConnectUserExists` when the provider is in V3 connect mode (set by
     * `socialConnect`), or `Authenticated` otherwise.
     */
    private MCMobileSSOFacebook.MCMobileSSOFacebookListener _facebookListener = new MCMobileSSOFacebook.MCMobileSSOFacebookListener() {
        @Override
        public void onLoginSuccess(MCMobileSSOToken token) {
            _token = token;
            saveToken();
            // The token is already saved before this check, so a `NotInitialised` report here
            // still leaves a stored session.
            if (_facebook != null) {
                if(_facebook.isV3Connect())
                    notifyStatus(MCMobileSSOAuthStatus.ConnectUserExists, null);
                else
                    notifyStatus(MCMobileSSOAuthStatus.Authenticated, null);
            }
            else {
                notifyStatus(MCMobileSSOAuthStatus.NotInitialised, "Facebook");
            }
        }

        @Override
        public  void onLoginCancelled() {
            Log.d(_debugTag, "Login Cancelled");
            notifyStatus(MCMobileSSOAuthStatus.FaceBookLoginCancelled, "Login Cancelled");
        }

        @Override
        public void onError(String errorMessage) {
            Log.d(_debugTag, errorMessage);
            notifyStatus(MCMobileSSOAuthStatus.ErrorFacebook, errorMessage);
        }

        @Override
        public void onFacebookNoEmailError() {
            notifyStatus(MCMobileSSOAuthStatus.ErrorFacebookNoEmailPermissions, "Email permission required!");
        }

        @Override
        public void onFacebookTokenExpiredError() {
            notifyStatus(MCMobileSSOAuthStatus.ErrorFacebookTokenExpired, "Facebook token has expired! please sign in again.");
        }

        // The provider hands back a token for a reader who is not yet registered. It is stored so
        // that `socialConnectRegistration` can read the user's names, token string and identity
        // provider from it.
        @Override
        public void onError(MCMobileSSOToken token) {
            _token = token;
            saveToken();
            notifyStatus(MCMobileSSOAuthStatus.ConnectUserNotExists, null);
        }
    };

    /**
     * Same handling as the Facebook listener, without the cancel and Facebook-specific callbacks;
     * a plain error is logged and reported as `ErrorGoogle`.
     */
    private MCMobileSSOGoogle.MCMobileSSOGoogleListener _googleListener = new MCMobileSSOGoogle.MCMobileSSOGoogleListener() {
        @Override
        public void onLoginSuccess(MCMobileSSOToken token) {
            _token = token;
            saveToken();
            if (_google != null) {
                if(_google.isV3Connect())
                    notifyStatus(MCMobileSSOAuthStatus.ConnectUserExists, null);
                else
                    notifyStatus(MCMobileSSOAuthStatus.Authenticated, null);
            }
            else {
                notifyStatus(MCMobileSSOAuthStatus.NotInitialised, "Google");
            }
        }

        @Override
        public void onError(MCMobileSSOToken token) {
            _token = token;
            saveToken();
            notifyStatus(MCMobileSSOAuthStatus.ConnectUserNotExists, null);
        }

        @Override
        public void onError(String errorMessage) {
            Log.d(_debugTag, errorMessage);
            notifyStatus(MCMobileSSOAuthStatus.ErrorGoogle, errorMessage);
        }
    };

    /**
     * Same handling as the Google listener, with errors reported as `ErrorApple`.
     */
    private MCMobileSSOApple.MCMobileSSOAppleListener _appleListener = new MCMobileSSOApple.MCMobileSSOAppleListener() {
        @Override
        public void onLoginSuccess(MCMobileSSOToken token) {
            _token = token;
            saveToken();
            if (_apple != null) {
                if(_apple.isV3Connect())
                    notifyStatus(MCMobileSSOAuthStatus.ConnectUserExists, null);
                else
                    notifyStatus(MCMobileSSOAuthStatus.Authenticated, null);
            }
            else {
                notifyStatus(MCMobileSSOAuthStatus.NotInitialised, "Apple");
            }
        }

        @Override
        public void onError(String errorMessage) {
            Log.d(_debugTag, errorMessage);
            notifyStatus(MCMobileSSOAuthStatus.ErrorApple, errorMessage);
        }

        @Override
        public void onError(MCMobileSSOToken token) {
            _token = token;
            saveToken();
            notifyStatus(MCMobileSSOAuthStatus.ConnectUserNotExists, null);
        }
    };

    /**
     * Reports `NotInitialised` when `initialise` has not run. When it has run but this provider
     * was not enabled, the call does nothing and no status is sent; the other signIn overloads
     * behave the same way.
     */
    public void signInFacebook(Activity activity) {
        if (_context == null) notifyStatus(MCMobileSSOAuthStatus.NotInitialised, null);
        else {
            if (_facebook != null) {
                _facebook.signIn(activity);
            }
        }
    }

    /**
     * The Facebook provider receives the fragment itself, whereas the Google and Apple fragment
     * overloads pass the fragment's host activity.
     */
    public void signInFacebook(Fragment fragment) {
        if (_context == null) notifyStatus(MCMobileSSOAuthStatus.NotInitialised, null);
        else {
            if (_facebook != null) {
                _facebook.signIn(fragment);
            }
        }
    }

    public void signInGoogle(Fragment fragment) {
        if (_context == null) notifyStatus(MCMobileSSOAuthStatus.NotInitialised, null);
        else {
            if (_google != null) {
                // Uses the fragment's activity, which is null when the fragment is not attached.
                _google.signIn(fragment.getActivity());
            }
        }
    }

    public void signInGoogle(Activity activity) {
        if (_context == null) notifyStatus(MCMobileSSOAuthStatus.NotInitialised, null);
        else {
            if (_google != null) {
                _google.signIn(activity);
            }
        }
    }

    public void signInApple(Activity activity) {
        if (_context == null) notifyStatus(MCMobileSSOAuthStatus.NotInitialised, null);
        else {
            if (_apple != null) {
                _apple.signIn(activity);
            }
        }
    }

    public void signInApple(Fragment fragment) {
        if (_context == null) notifyStatus(MCMobileSSOAuthStatus.NotInitialised, null);
        else {
            if (_apple != null) {
                _apple.signIn(fragment.getActivity());
            }
        }
    }

    /**
     * Registers a new reader with the current credentials, lifetime and device id. On success the
     * returned token becomes the session exactly as with `signIn`; a reply without a parsable
     * token also clears any stored session.
     */
    public void signUp(String firstName, String lastName, String emailAddress, String password, MCMobileSSOUserGender gender, Date dob, Boolean isSubscribed, String optIn) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        MCMobileSSOAPISignup api = new MCMobileSSOAPISignup();
        api.clientId = _clientId;
        api.clientSecret = _clientSecret;
        api.expiry = _expiry;
        api.firstName = firstName;
        api.lastName = lastName;
        api.username = emailAddress;
        api.password = password;
        api.gender = gender;
        api.dob = dob;
        api.deviceId = _uniqueId;
        api.isSubscribed = isSubscribed;
        api.optIn = optIn;

        api.request(_context, new MCMobileSSOAPISignup.SSOSignupListener() {
            @Override
            public void onSuccess(JSONObject json) {
                MCMobileSSOToken token = MCMobileSSOToken.parseJSON(json);
                if (token != null) {
                    _token = token;
                    saveToken();
                    notifyStatus(MCMobileSSOAuthStatus.Authenticated, null);
                }
                else {
                    deleteToken();
                    notifyStatus(MCMobileSSOAuthStatus.ErrorSignup, "Error parsing token");
                }
            }

            @Override
            public void onError(String errorMessage) {
                notifyStatus(MCMobileSSOAuthStatus.ErrorSignup, errorMessage);
            }
        });
    }

    /**
     * Asks the server to send a reset email to the address, passing `returnUrl` along. The session
     * is not touched.
     */
    public void forgetPassword(String emailAddress, String returnUrl) {
        MCMobileSSOAPIForget api = new MCMobileSSOAPIForget();
        api.clientId = _clientId;
        api.clientSecret = _clientSecret;
        api.email = emailAddress;
        api.returnUrl = returnUrl;

        api.request(_context, new MCMobileSSOAPIForget.SSOForgetListener() {
            @Override
            public void onSuccess(JSONObject json) {
                notifyStatus(MCMobileSSOAuthStatus.ForgetPasswordEmailSent, null);
            }

            @Override
            public void onError(String errorMessage) {
                notifyStatus(MCMobileSSOAuthStatus.ForgetPasswordError, errorMessage);
            }
        });
    }

    /**
     * Needs a signed-in token. Without one it reports `ChangePasswordError` before any request is
     * made, even though the request fields are already filled.
     */
    public void changePassword(String oldPassword, String newPassword, String confirmPassword){
        MCMobileSSOAPIChangePassword api = new MCMobileSSOAPIChangePassword();
        api.clientId = _clientId;
        api.clientSecret = _clientSecret;
        api.currentPassword = oldPassword;
        api.newPassword = newPassword;
        api.confirmPassword = confirmPassword;
        if (get_token() == null) {
            notifyStatus(MCMobileSSOAuthStatus.ChangePasswordError, "Token is empty.");
            return;
        }
        api.accessToken = get_token().get_tokenString();

        api.request(_context, new MCMobileSSOAPIChangePassword.SSOChangePasswordListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // A successful reply counts only when its JSON has status 200. Any other status is
                // reported as `ChangePasswordError` with the status field as its message, and a
                // missing status field gives a null message.
                int statusCode = 0;
                try {
                    statusCode = json.getInt("status");
                    if(statusCode == 200 ) {
                        notifyStatus(MCMobileSSOAuthStatus.ChangePasswordSuccess, null);
                    } else {
                        notifyStatus(MCMobileSSOAuthStatus.ChangePasswordError, json.getString("status"));
                    }
                } catch (JSONException e) {
                    notifyStatus(MCMobileSSOAuthStatus.ChangePasswordError, null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                notifyStatus(MCMobileSSOAuthStatus.ChangePasswordError, errorMessage);
            }
        });
    }

    /**
     * Sends email and password with the lifetime and device id. A reply without a parsable token
     * reports `ErrorSignin` and also clears any session already stored.
     */
    public void signIn(String emailAddress, String password) {
        MCMobileSSOAPISignin api = new MCMobileSSOAPISignin();
        api.clientId = _clientId;
        api.clientSecret = _clientSecret;
        api.expiry = _expiry;
        api.username = emailAddress;
        api.password = password;
        api.deviceId = _uniqueId;

        api.request(_context, new MCMobileSSOAPISignin.SSOSigninListener() {
            @Override
            public void onSuccess(JSONObject json) {
                MCMobileSSOToken token = MCMobileSSOToken.parseJSON(json);
                if (token != null) {
                    _token = token;
                    saveToken();
                    notifyStatus(MCMobileSSOAuthStatus.Authenticated, null);
                }
                else {
                    deleteToken();
                    notifyStatus(MCMobileSSOAuthStatus.ErrorSignin, null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                notifyStatus(MCMobileSSOAuthStatus.ErrorSignin, errorMessage);
            }
        });
    }

    /**
     * Clears the stored token first, then signs out of Facebook only; Google and Apple sessions
     * are not signed out here. Listeners get `SessionEnded` even if no one was signed in.
     */
    public void signOut() {
        deleteToken();
        if(_facebook != null)
            _facebook.signOut();
        notifyStatus(MCMobileSSOAuthStatus.SessionEnded, null);
    }

    /**
     * Remembers the activity so that, when the web view reports a provider choice, the delegate
     * can start that provider from it. The host must forward the result to `get_delegate`.
     */
    public void signInWebView(Activity activity) {
        _lastActivity = activity;
        Intent intent = new Intent(activity, MCMobileSSOWebView.class);
        intent.putExtra("clientId", _clientId);
        intent.putExtra("clientSecret", _clientSecret);
        activity.startActivityForResult(intent, REQUEST_CODE_WEBSIGNIN);
    }

    /**
     * Remembers the fragment for the same purpose. The result arrives in the fragment's
     * `onActivityResult`, which must also be passed to `get_delegate`.
     */
    public void signInWebView(Fragment fragment) {
        _lastFragment = fragment;
        Intent intent = new Intent(fragment.getActivity(), MCMobileSSOWebView.class);
        intent.putExtra("clientId", _clientId);
        intent.putExtra("clientSecret", _clientSecret);
        fragment.startActivityForResult(intent, REQUEST_CODE_WEBSIGNIN);
    }

    public void updateProfile(Dictionary<String, String> userAttributes) {
        //ToDo: replace with auth call
        if (_context == null) notifyStatus(MCMobileSSOAuthStatus.NotInitialised, null);
    }

    /**
     * Forces a network renew of a stored, unexpired token, bypassing the five-day reuse window. An
     * expired token is deleted and reported `Expired` instead.
     */
    public void refreshToken() {
        restoreToken(true);
    }

    /**
     * Every result goes to each created provider first, so they can handle their own request
     * codes; the web view code is checked afterwards.
     */
    private MCMobileSSODelegate _delegate = new MCMobileSSODelegate() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (_facebook != null) {
                _facebook.onActivityResult(requestCode, resultCode, data);
            }
            if (_google != null) {
                _google.onActivityResult(requestCode, resultCode, data);
            }
            if (_apple != null) {
                _apple.onActivityResult(requestCode, resultCode, data);
            }

            if (requestCode == REQUEST_CODE_WEBSIGNIN) {
                Log.d(_debugTag, "REQUEST_CODE_WEBSIGNIN");
                // Only OK results are handled. On cancel the remembered host is not cleared.
                if (resultCode == Activity.RESULT_OK) {
                    // The task extra names what the reader chose in the web view: one of the three
                    // providers, `signIn` or `signUp`. Any other value is ignored.
                    String task = data.getStringExtra("task");
                    if (task.equals("signInFacebook")) {
                        // The activity is preferred over the fragment when both are remembered.
                        if (_lastActivity != null) signInFacebook(_lastActivity);
                        else if (_lastFragment != null) signInFacebook(_lastFragment);
                    }
                    else if (task.equals("signInGoogle")) {
                        if (_lastActivity != null) signInGoogle(_lastActivity);
                        else if (_lastFragment != null) signInGoogle(_lastFragment);
                    }
                    else if (task.equals("signInApple")) {
                        if (_lastActivity != null) signInApple(_lastActivity);
                        else if (_lastFragment != null) signInApple(_lastFragment);
                    }
                    else if (task.equals("signIn")) {
                        // The data extra is a JSON object with username and password. Bad JSON or
                        // a missing field reports `ErrorWebView` with no message.
                        String dataString = data.getStringExtra("data");
                        try {
                            JSONObject json = new JSONObject(dataString);
                            String emailAddress = json.getString("username");
                            String password = json.getString("password");
                            signIn(emailAddress, password);
                        }
                        catch (JSONException ex) {
                            notifyStatus(MCMobileSSOAuthStatus.ErrorWebView, null);
                        }
                    }
                    else if (task.equals("signUp")) {
                        String dataString = data.getStringExtra("data");
                        try {
                            JSONObject json = new JSONObject(dataString);
                            String firstName = json.getString("firstName");
                            String lastName = json.getString("lastName");
                            String emailAddress = json.getString("username");
                            String password = json.getString("password");
                            // Gender is compared case-insensitively. Anything other than male,
                            // including an empty value, becomes `Female`.
                            String genderString = json.getString("gender").toLowerCase();
                            MCMobileSSOUserGender gender = genderString.equals("male") ? MCMobileSSOUserGender.Male : MCMobileSSOUserGender.Female;
                            String dobString = json.getString("dob");
                            Boolean isSubscribed = json.getBoolean("isSubscribed");
                            String optIn = json.getString("optIn");
                            // The 'Z' is matched as a literal character, so a value such as
                            // 1990-05-01T00:00:00.000Z is read in the device's default time zone,
                            // not UTC.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            Date dob = sdf.parse(dobString);
                            signUp(firstName, lastName, emailAddress, password, gender, dob, isSubscribed, optIn);
                        }
                        catch (JSONException ex) {
                            notifyStatus(MCMobileSSOAuthStatus.ErrorWebView, ex.getLocalizedMessage());
                        }
                        catch (Exception ex) {
                            // Reached by date parse failures and any other error while reading the
                            // fields, reported as `ErrorWebView` with the exception's message.
                            notifyStatus(MCMobileSSOAuthStatus.ErrorWebView, ex.getLocalizedMessage());
                        }
                    }
                    // Cleared after any OK result, including an unknown task, so the next web view
                    // run must remember its host again.
                    _lastActivity = null;
                    _lastFragment = null;
                }
            }
        }
    };

    /**
     * The host must call `onActivityResult` on this object from its own `onActivityResult`.
     * Otherwise web view results are never handled and the providers receive no activity results
     * from here.
     */
    public MCMobileSSODelegate get_delegate() {
        return _delegate;
    }

    public String get_clientId() { return _clientId; }

    public String get_clientSecret() { return _clientSecret; }

    /**
     * Same value as `getToken`.
     */
    public MCMobileSSOToken get_token() { return _token; }

    /**
     * Checks the session of a reader who is already signed in: both credentials must be set by
     * `initialise` and a token must exist. Success carries the message parsed from the reply, and
     * a null parse result becomes `ErrorSignin`. Unlike the other requests, it is made without the
     * context.
     */
    public void autoSignIn() {
        try {
            MCMobileSSOAutoSignin autoSignin = new MCMobileSSOAutoSignin();
            // The credential defaults are empty strings, so this catches calls made before
            // `initialise`. A null credential throws here and the catch below reports it as
            // `ErrorSignin`.
            if(_clientId.isEmpty() || _clientSecret.isEmpty()) {
                notifyStatus(MCMobileSSOAuthStatus.ErrorSignin, "Please initialise SSO SDK.");
                return;
            }
            autoSignin.clientId = _clientId;
            autoSignin.clientSecret = _clientSecret;
            if(_token == null) {
                notifyStatus(MCMobileSSOAuthStatus.ErrorSignin, "Token is empty.");
                return;
            }
            autoSignin.token = _token.get_tokenString();

            autoSignin.request(new MCMobileSSOAutoSignin.SSOAutoSigninListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    String  message = MCMobileSSOAutoSignin.parserAutoSignInResponse(response);
                    if (message != null) {
                        notifyStatus(MCMobileSSOAuthStatus.SuccessAutoSignin, message);
                    }
                    else {
                        notifyStatus(MCMobileSSOAuthStatus.ErrorSignin, null);
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    notifyStatus(MCMobileSSOAuthStatus.ErrorSignin, errorMessage);
                }
            });

        } catch (Exception ex) {
            notifyStatus(MCMobileSSOAuthStatus.ErrorSignin, ex.getMessage());
        }
    }

    /**
     * Completes registration for a reader whom a provider returned through `onError(token)`: the
     * names, token string and identity provider come from that stored token. On success the
     * server's token replaces it as with `signIn`. A token with no user throws, and the catch
     * reports it as `ErrorSignup`.
     */
    public void socialConnectRegistration(String optIn) {
        try {
            MCMobileSSOSocialSignup socialSignup = new MCMobileSSOSocialSignup();
            if(_clientId.isEmpty() || _clientSecret.isEmpty()) {
                notifyStatus(MCMobileSSOAuthStatus.ErrorSignup, "Please initialise SSO SDK.");
                return;
            }
            socialSignup.clientId = _clientId;
            socialSignup.clientSecret = _clientSecret;
            if(_token == null) {
                notifyStatus(MCMobileSSOAuthStatus.ErrorSignup, "Token is empty.");
                return;
            }
            socialSignup.firstName = _token.get_user().get_firstName();
            socialSignup.lastName = _token.get_user().get_lastName();
            socialSignup.token = _token.get_tokenString();
            socialSignup.provider = _token.get_identityProvider();
            socialSignup.expiry = _expiry;
            socialSignup.deviceId = _uniqueId;
            socialSignup.optIn = optIn;

            socialSignup.request(new MCMobileSSOSocialSignup.SSOSocialSignupListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    MCMobileSSOToken token = MCMobileSSOToken.parseJSON(json);
                    if (token != null) {
                        _token = token;
                        saveToken();
                        notifyStatus(MCMobileSSOAuthStatus.Authenticated, null);
                    }
                    else {
                        deleteToken();
                        notifyStatus(MCMobileSSOAuthStatus.ErrorSignup, "Error parsing token");
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    notifyStatus(MCMobileSSOAuthStatus.ErrorSignup, errorMessage);
                }
            });

        } catch (Exception ex) {
            notifyStatus(MCMobileSSOAuthStatus.ErrorSignup, ex.getMessage());
        }
    }

    /**
     * Turns on V3 connect mode for the chosen provider and starts its sign-in, so a login then
     * reports `ConnectUserExists`, or `ConnectUserNotExists` through `onError(token)`. Facebook
     * and Google skip sign-in when not enabled, while Apple still calls `signInApple`, which then
     * does nothing. The mode is not switched off again here.
     */
    public void socialConnect(Activity activity, SSOSocialMediaProvider provider){
        switch (provider) {
            case FACEBOOK:
                if(_facebook != null) {
                    _facebook.setV3Connect(true);
                    signInFacebook(activity);
                }
                break;
            case GOOGLE:
                if(_google != null) {
                    _google.setV3Connect(true);
                    signInGoogle(activity);
                }
                break;
            case APPLE:
                if(_apple != null) {
                    _apple.setV3Connect(true);
                }
                signInApple(activity);
                break;
            default:
                // Reached only by a provider value not covered above. A null provider throws
                // before the switch chooses a case.
                throw new IllegalArgumentException("provider is wrong");
        }
    }

    /**
     * Asks whether a user name is registered and needs only the client id. The answer arrives as
     * `UserExists` or `UserDoesNotExists`, and request or setup failures as the generic `Error`
     * status.
     */
    public void IsUserExist(String userNameString) {
        try {
            MCMobileSSOUserExist userExist = new MCMobileSSOUserExist();
            if(_clientId.isEmpty()) {
                notifyStatus(MCMobileSSOAuthStatus.ErrorSignin, "Please initialise SSO SDK.");
                return;
            }
            userExist.clientId = _clientId;
            userExist.userName = userNameString;

            userExist.request(new MCMobileSSOUserExist.SSOUserExistListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    if(MCMobileSSOUserExist.parseUserExistsResponse(response)) {
                        notifyStatus(MCMobileSSOAuthStatus.UserExists, null);
                    }
                    else {
                        notifyStatus(MCMobileSSOAuthStatus.UserDoesNotExists, null);
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    notifyStatus(MCMobileSSOAuthStatus.Error, errorMessage);
                }
            });

        } catch (Exception ex) {
            notifyStatus(MCMobileSSOAuthStatus.Error, ex.getMessage());
        }
    }

    /**
     * Returns the host app's version name. Before `initialise` `_context` is null; that exception,
     * like a missing package, is caught and gives "version not found".
     */
    public String get_version() {
        try {
            return _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "version not found";
        }
    }
}
