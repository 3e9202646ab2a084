// Stand-in for the New Relic agent's com.newrelic.agent.android.FeatureFlag (android-agent, not served).
package com.newrelic.agent.android;

public enum FeatureFlag {
    HttpResponseBodyCapture,
    CrashReporting,
    AnalyticsEvents,
    InteractionTracing,
    DefaultInteractions,
    NetworkRequests,
    NetworkErrorRequests,
    HandledExceptions,
    DistributedTracing
}
