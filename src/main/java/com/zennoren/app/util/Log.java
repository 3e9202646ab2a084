/*
 * Static log calls that pass each message and its format arguments unchanged to Timber at debug,
 * info, warn or error level, so output depends entirely on which Timber trees are planted.
 */
package com.zennoren.app.util;

import timber.log.Timber;

/**
 * The app's log calls, written to Timber (message formats as in String.format).
 */
public final class Log {

    private Log() {
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    /**
     * The throwable goes to Timber first, so its stack trace is logged together with the formatted
     * message.
     */
    public static void e(Throwable throwable, String message, Object... args) {
        Timber.e(throwable, message, args);
    }
}
