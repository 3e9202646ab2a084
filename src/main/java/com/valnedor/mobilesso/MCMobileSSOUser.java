/*
 * Builds the user from an SSO JSON object, accepting either of two key names for each field.
 */
package com.valnedor.mobilesso;

import org.json.JSONObject;

/**
 * The signed-in user as the SSO service describes it.
 */
public class MCMobileSSOUser {
    private String _userId = "";
    private String _email = "";
    private String _firstName = "";
    private String _lastName = "";

    public String get_userId() {
        return _userId;
    }

    public String get_email() {
        return _email;
    }

    public String get_firstName() {
        return _firstName;
    }

    public String get_lastName() {
        return _lastName;
    }

    /**
     * Each field reads its first key, then its second, else the empty string; for example
     * {"user_id":"7"} gives id "7" because "id" is missing.
     */
    static MCMobileSSOUser parseJSON(JSONObject json) {
        MCMobileSSOUser user = new MCMobileSSOUser();
        user._userId = json.optString("id", json.optString("user_id", ""));
        user._email = json.optString("email", json.optString("username", ""));
        user._firstName = json.optString("first_name", json.optString("firstName", ""));
        user._lastName = json.optString("last_name", json.optString("lastName", ""));
        return user;
    }
}
