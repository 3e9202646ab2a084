package com.zennoren.app.common.logging;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Timber tree logging implementation for use with Crashlytics
 */
public class CrashlyticsTree extends Timber.Tree {

    private static final String CRASHLYTICS_KEY_PRIORITY = "priority";
    private static final String CRASHLYTICS_KEY_TAG = "tag";
    private static final String CRASHLYTICS_KEY_MESSAGE = "message";

    /**
     * Do not send Verbose, Debug, Info or Warn logs to Crashlytics
     *
     * @param priority the log priority
     * @param tag      the log tag
     * @param message  the log message
     * @param t        the logged throwable, may be null
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Only ERROR, ASSERT or a non-standard priority gets past this filter to Crashlytics.
        if (priority == Log.VERBOSE
                || priority == Log.DEBUG
                || priority == Log.INFO
                || priority == Log.WARN) {
            return;
        }

        // Keys are set before the exception is logged so the report carries them; each call
        // overwrites the previous values.
        Crashlytics.setInt(CRASHLYTICS_KEY_PRIORITY, priority);
        Crashlytics.setString(CRASHLYTICS_KEY_TAG, tag);
        Crashlytics.setString(CRASHLYTICS_KEY_MESSAGE, message);

        // Without a throwable, a synthetic Exception carries the message so a report is still
        // recorded.
        if (t == null) {
            Crashlytics.logException(new Exception(message));
        } else {
            Crashlytics.logException(t);
        }
    }
}
