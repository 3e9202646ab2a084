package com.zennoren.app.common.logging;

import java.util.Locale;

import timber.log.Timber;

/**
 * A tree which provides class name and the thread names in the generated log
 */
public class CustomDebugTree extends Timber.DebugTree {

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        // Example tag: "main - MainActivity (MainActivity.java:42)". The default locale affects
        // only how the line number is formatted.
        return String.format(Locale.getDefault(), "%s - %s (%s:%d)",
                Thread.currentThread().getName(),
                super.createStackElementTag(element),
                element.getFileName(),
                element.getLineNumber());
    }
}
