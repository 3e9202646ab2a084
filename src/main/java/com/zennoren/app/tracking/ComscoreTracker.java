package com.zennoren.app.tracking;

import android.content.Context;

/**
 * The tracker of the comScore measurement; it overrides no event, so it records nothing.
 */
public class ComscoreTracker extends BaseTracker {
    private final Context context;

    public ComscoreTracker(Context context) {
        this.context = context;
    }
}
