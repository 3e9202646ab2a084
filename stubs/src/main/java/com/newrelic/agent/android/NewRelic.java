// Stand-in for New Relic's Android agent (com.newrelic.agent.android.NewRelic): handled exceptions are only logged.
package com.newrelic.agent.android;

public final class NewRelic {
    private NewRelic() {}

    public static boolean recordHandledException(Exception exception) {
        android.util.Log.w("NewRelic", "handled exception", exception);
        return true;
    }
}
