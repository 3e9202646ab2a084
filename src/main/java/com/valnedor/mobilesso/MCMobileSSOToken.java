package com.valnedor.mobilesso;

import org.json.JSONObject;

/**
 * The session token the SSO service returns, with the user it belongs to. Stored as JSON by Gson,
 * so the fields are the stored form.
 */
public class MCMobileSSOToken {
    private String _tokenString;
    private String _identityProvider;
    private MCMobileSSOUser _user;

    public String get_tokenString() {
        return _tokenString;
    }

    public String get_identityProvider() {
        return _identityProvider;
    }

    public MCMobileSSOUser get_user() {
        return _user;
    }

    /**
     * Null when the response carries no token.
     */
    public static MCMobileSSOToken parseJSON(JSONObject json) {
        if (json == null) return null;
        JSONObject data = json.optJSONObject("data") != null ? json.optJSONObject("data") : json;
        String tokenString = data.optString("token", data.optString("access_token", ""));
        if (tokenString.isEmpty()) return null;

        MCMobileSSOToken token = new MCMobileSSOToken();
        token._tokenString = tokenString;
        token._identityProvider = data.optString("identity_provider", data.optString("provider", ""));
        JSONObject user = data.optJSONObject("user");
        token._user = user == null ? new MCMobileSSOUser() : MCMobileSSOUser.parseJSON(user);
        return token;
    }
}
