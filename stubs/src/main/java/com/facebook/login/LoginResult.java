// Stand-in for the Facebook Android SDK's com.facebook.login.LoginResult (a sign-in service, not reachable here).
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Set;

public class LoginResult {
    private final AccessToken accessToken;
    private final Set<String> recentlyDeniedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyDeniedPermissions) {
        this.accessToken = accessToken;
        this.recentlyDeniedPermissions = recentlyDeniedPermissions;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyDeniedPermissions() {
        return recentlyDeniedPermissions;
    }
}
