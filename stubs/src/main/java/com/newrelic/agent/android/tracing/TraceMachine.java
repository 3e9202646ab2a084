// Stand-in for the New Relic Android agent (com.newrelic.agent.android): TraceMachine, the method
// tracing that instrumented classes call. Nothing is traced or sent.
package com.newrelic.agent.android.tracing;

import java.util.ArrayList;

public final class TraceMachine {
    private TraceMachine() {}

    public static void startTracing(String name) {}

    public static void enterMethod(Object trace, String name, ArrayList<String> attributes) {}

    public static void exitMethod() {}
}
