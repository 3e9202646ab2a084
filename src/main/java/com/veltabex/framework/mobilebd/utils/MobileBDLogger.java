/*
 * Static wrappers over android.util.Log. Each call asks MobileBDConfigs again, so turning logging
 * on or off takes effect from the next message.
 */
package com.veltabex.framework.mobilebd.utils;

import android.util.Log;

import com.veltabex.framework.mobilebd.MobileBDConfigs;

/**
 * The SDK's log: writes to logcat only while MobileBDConfigs has logging enabled (off by default).
 */
public final class MobileBDLogger {
    private MobileBDLogger() {}

    private static boolean enabled() {
        return MobileBDConfigs.getConfigs().isLogEnabled();
    }

    /**
     * The caller still builds the message string when logging is off, as in AdUnitManager's
     * request log.
     */
    public static void debug(String tag, String message) {
        if (enabled()) Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        if (enabled()) Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        if (enabled()) Log.w(tag, message);
    }

    /**
     * The throwable goes to Log.e, so its stack trace is written with the message.
     */
    public static void error(String tag, String message, Throwable throwable) {
        if (enabled()) Log.e(tag, message, throwable);
    }
}
