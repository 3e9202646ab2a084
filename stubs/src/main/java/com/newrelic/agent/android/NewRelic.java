// Stand-in for the New Relic Android agent (com.newrelic.agent.android:android-agent): NewRelic.
// Records nothing remotely: handled exceptions are only logged.
package com.newrelic.agent.android;

import android.content.Context;

import java.util.EnumSet;
import java.util.Map;

public final class NewRelic {
    private static final EnumSet<FeatureFlag> disabledFeatures = EnumSet.noneOf(FeatureFlag.class);
    private static boolean started;

    private final String applicationToken;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String applicationToken) {
        return new NewRelic(applicationToken);
    }

    /** Marks the agent started; nothing is sent anywhere. */
    public void start(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void disableFeature(FeatureFlag featureFlag) {
        disabledFeatures.add(featureFlag);
    }

    public static void enableFeature(FeatureFlag featureFlag) {
        disabledFeatures.remove(featureFlag);
    }

    /**
     * Always true here though nothing is recorded; the real agent queues the event for upload.
     */
    public static boolean recordCustomEvent(String eventType, String eventName, Map<String, Object> attributes) {
        return true;
    }

    public static boolean recordBreadcrumb(String name, Map<String, Object> attributes) {
        return true;
    }

    public static boolean recordHandledException(Exception exception) {
        android.util.Log.w("NewRelic", "handled exception", exception);
        return true;
    }
}
