package com.zennoren.app.tracking;

import android.content.Context;

/**
 * The tracker of Chartbeat's engagement tracking; its SDK is absent here, so it records nothing.
 */
public class ChartBeatTracker extends BaseTracker {
    private final Context context;

    public ChartBeatTracker(Context context) {
        this.context = context;
    }
}
