// Stand-in for the Facebook Android SDK's com.facebook.FacebookSdk (a sign-in service, not reachable here).
package com.facebook;

public final class FacebookSdk {
    private static boolean autoInitEnabled;

    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public static boolean getAutoInitEnabled() {
        return autoInitEnabled;
    }

    public static void fullyInitialize() {
    }
}
