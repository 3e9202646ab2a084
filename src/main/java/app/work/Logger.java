package app.work;

import android.util.Log;

/**
 * Base class for logging. The shared instance defaults to a {@link LogcatLogger} at
 * {@link Log#DEBUG} level; {@link #set(Logger)} replaces it only while none exists yet.
 */
public abstract class Logger {

    /**
     * Longest part of a tag kept after the "WM-" prefix; tagFor sizes its builder as 3 + 20 = 23.
     */
    public static final int LOG_MAX_LENGTH = 20;
    public static final Object LOCK = new Object();
    /**
     * Volatile, yet get() and set() still read and write it only while holding LOCK.
     */
    public static volatile Logger sLogger;

    /**
     * @param loggingLevel The level of logging - {@link Log#DEBUG}, {@link Log#WARN}, etc.
     */
    @SuppressWarnings("unused")
    public Logger(int loggingLevel) {
    }

    /**
     * @return The singleton instance of the {@link Logger}
     */
    public static Logger get() {
        // The check and the creation share one lock, so concurrent first callers all get the same
        // instance. After this creates the default, set() no longer has any effect.
        synchronized (LOCK) {
            if (sLogger == null) {
                sLogger = new LogcatLogger(Log.DEBUG);
            }
            return sLogger;
        }
    }

    /**
     * Installs a custom {@link Logger} implementation if none has been set or created yet.
     *
     * @param logger The singleton instance of the {@link Logger} to use
     */
    public static void set(Logger logger) {
        synchronized (LOCK) {
            // The first writer wins, so a logger passed after get() or after an earlier set() is
            // silently dropped.
            if (sLogger == null) {
                sLogger = logger;
            }
        }
    }

    /**
     * Prefixes the tag with "WM-" and cuts it to {@link #LOG_MAX_LENGTH} characters.
     */
    public static String tagFor(String tag) {
        int length = tag.length();
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        // Example: a 25-character tag becomes "WM-" plus its first 20 characters, 23 in all. A tag
        // of exactly 20 takes this branch and comes out unchanged.
        if (length >= LOG_MAX_LENGTH) {
            builder.append(tag.substring(0, LOG_MAX_LENGTH));
        } else {
            builder.append(tag);
        }
        return builder.toString();
    }

    /**
     * Logs a message at {@link Log#DEBUG} level.
     *
     * @param tag     to identify the source of a log message.
     * @param message to log
     */
    public abstract void debug(String tag, String message);

    /**
     * Logs a message at {@link Log#DEBUG} level.
     *
     * @param tag     to identify the source of a log message.
     * @param message to log
     * @param t       exception to log
     */
    public abstract void debug(String tag, String message, Throwable t);

    /**
     * Logs a message at {@link Log#ERROR} level.
     *
     * @param tag     to identify the source of a log message.
     * @param message to log
     */
    public abstract void error(String tag, String message);

    /**
     * Logs a message at {@link Log#ERROR} level.
     *
     * @param tag     to identify the source of a log message.
     * @param message to log
     * @param t       exception to log
     */
    public abstract void error(String tag, String message, Throwable t);

    /**
     * Logs a message at {@link Log#INFO} level.
     *
     * @param tag     to identify the source of a log message.
     * @param message to log
     */
    public abstract void info(String tag, String message);

    /**
     * Logs a message at {@link Log#INFO} level.
     *
     * @param tag     to identify the source of a log message.
     * @param message to log
     * @param t       exception to log
     */
    public abstract void info(String tag, String message, Throwable t);

    /**
     * Logs a message at {@link Log#VERBOSE} level.
     *
     * @param tag     to identify the source of a log message.
     * @param message to log
     */
    public abstract void verbose(String tag, String message);

    /**
     * Logs a message at {@link Log#WARN} level.
     *
     * @param tag     to identify the source of a log message.
     * @param message to log
     */
    public abstract void warning(String tag, String message);

    /**
     * Logs a message at {@link Log#WARN} level.
     *
     * @param tag     to identify the source of a log message.
     * @param message to log
     * @param t       exception to log
     */
    public abstract void warning(String tag, String message, Throwable t);

    /**
     * Emits a message only when its priority is at least the configured level. With the
     * android.util.Log order VERBOSE < DEBUG < INFO < WARN < ERROR, the default DEBUG logger drops
     * only verbose calls.
     */
    public static class LogcatLogger extends Logger {

        public final int level;

        /**
         * The level is fixed at construction, because the Logger constructor ignores its argument.
         */
        public LogcatLogger(int loggingLevel) {
            super(loggingLevel);
            this.level = loggingLevel;
        }

        @Override
        public void debug(String tag, String message) {
            if (level <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }

        @Override
        public void debug(String tag, String message, Throwable t) {
            if (level <= Log.DEBUG) {
                Log.d(tag, message, t);
            }
        }

        @Override
        public void error(String tag, String message) {
            if (level <= Log.ERROR) {
                Log.e(tag, message);
            }
        }

        @Override
        public void error(String tag, String message, Throwable t) {
            if (level <= Log.ERROR) {
                Log.e(tag, message, t);
            }
        }

        @Override
        public void info(String tag, String message) {
            if (level <= Log.INFO) {
                Log.i(tag, message);
            }
        }

        @Override
        public void info(String tag, String message, Throwable t) {
            if (level <= Log.INFO) {
                Log.i(tag, message, t);
            }
        }

        @Override
        public void verbose(String tag, String message) {
            if (level <= Log.VERBOSE) {
                Log.v(tag, message);
            }
        }

        @Override
        public void warning(String tag, String message) {
            if (level <= Log.WARN) {
                Log.w(tag, message);
            }
        }

        @Override
        public void warning(String tag, String message, Throwable t) {
            if (level <= Log.WARN) {
                Log.w(tag, message, t);
            }
        }
    }
}
