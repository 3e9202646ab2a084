// Stand-in for the comScore Analytics SDK (com.comscore:android-analytics): Analytics. Sends nothing.
package com.comscore;

import android.content.Context;

public final class Analytics {
    private static final Configuration CONFIGURATION = new Configuration();

    private Analytics() {}

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static void start(Context context) {}

    public static void setLogLevel(int level) {}
}
