// Stand-in for New Relic's Android agent Gson wrapper (com.newrelic.agent.android.instrumentation.GsonInstrumentation):
// parses as Gson does, without timing it.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

public final class GsonInstrumentation {
    private GsonInstrumentation() {}

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
