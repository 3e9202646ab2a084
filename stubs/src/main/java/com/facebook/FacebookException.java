// Stand-in for the Facebook Android SDK's com.facebook.FacebookException (a sign-in service, not reachable here).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
