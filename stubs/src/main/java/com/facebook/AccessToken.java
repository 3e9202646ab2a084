// Stand-in for the Facebook Android SDK's com.facebook.AccessToken (a sign-in service, not reachable here).
package com.facebook;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
