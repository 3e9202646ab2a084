// Stand-in for the New Relic Android agent (com.newrelic.agent.android:android-agent): NewRelic.
// Records nothing remotely: handled exceptions are only logged.
package com.newrelic.agent.android;

import java.util.Map;

public final class NewRelic {
    private NewRelic() {}

    public static boolean recordBreadcrumb(String name, Map<String, Object> attributes) {
        return true;
    }

    public static boolean recordHandledException(Exception exception) {
        android.util.Log.w("NewRelic", "handled exception", exception);
        return true;
    }
}
