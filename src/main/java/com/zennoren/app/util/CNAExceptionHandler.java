package com.zennoren.app.util;

/**
 * Centralized Exception Handler for CNA app use this class to handle any exception
 *
 */

public class CNAExceptionHandler {

    CNAExceptionHandler() {
        //Default constructor
    }

    /**
     * Every overload logs only the message and drops the stack trace. A null argument is ignored.
     */
    public static void handleException(final Exception e) {
        if (e != null) {
            Log.e(e.getMessage());
        }
    }

    public static void handleException(final Throwable throwable) {
        if (throwable != null) {
            Log.e(throwable.getMessage());
        }
    }

    /**
     * An Error argument picks this overload over the Throwable one, because it is the more
     * specific type.
     */
    public static void handleException(final Error error) {
        if (error != null) {
            Log.e(error.getMessage());
        }
    }

    public static void handleException(final String message) {
        if (message != null) {
            Log.e(message);
        }
    }
}
