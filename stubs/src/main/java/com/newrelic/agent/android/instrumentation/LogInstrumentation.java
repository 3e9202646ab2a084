// Stand-in for the New Relic agent's com.newrelic.agent.android.instrumentation.LogInstrumentation
// (android-agent, not served): writes to android.util.Log as the uninstrumented call would.
package com.newrelic.agent.android.instrumentation;

import android.util.Log;

/**
 * Each method forwards to the same-named android.util.Log method and returns its result.
 */
public final class LogInstrumentation {
    private LogInstrumentation() {}

    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return Log.d(tag, msg, tr);
    }

    public static int i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    public static int i(String tag, String msg, Throwable tr) {
        return Log.i(tag, msg, tr);
    }

    public static int w(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
}
