// Stand-in for Auth0's com.auth0.android.Auth0Exception (auth0-android; the sign-in service is not reachable here).
package com.auth0.android;

public class Auth0Exception extends RuntimeException {
    public Auth0Exception(String message, Throwable cause) {
        super(message, cause);
    }

    public Auth0Exception(String message) {
        super(message);
    }
}
