/*
 * Wraps Timber's static calls so the download jobs log through one class. Each method passes its
 * format string and arguments straight to the matching Timber level, and warn also has a form that
 * carries a Throwable.
 */
package log;

import timber.log.Timber;

/**
 * Static logging for the offline download jobs; messages are format strings handed to Timber.
 */
public final class Logger {
    private Logger() {}

    public static void verbose(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void warn(Throwable throwable, String message, Object... args) {
        Timber.w(throwable, message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }
}
