// Stand-in for Fabric Crashlytics (not served by Maven Central): records nothing.
package com.crashlytics.android;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void setInt(String key, int value) {
    }

    public static void setString(String key, String value) {
    }

    public static void logException(Throwable throwable) {
    }
}
