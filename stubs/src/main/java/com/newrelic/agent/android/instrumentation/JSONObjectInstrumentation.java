// Stand-in for New Relic's Android agent JSON wrapper (com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation).
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {}

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
