package com.app.cna.analytics.analytics;

import J8.c_2;

import android.content.Context;

/**
 * Builds a new GFKTracker on every get(), asking contextProvider for the Context each time; no
 * instance is kept.
 */
public final class GFKTracker_Factory implements J8.c_2<GFKTracker> {
    private final c_2<Context> contextProvider;

    private GFKTracker_Factory(c_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GFKTracker_Factory create(c_2<Context> contextProvider) {
        return new GFKTracker_Factory(contextProvider);
    }

    public static GFKTracker newInstance(Context context) {
        return new GFKTracker(context);
    }

    @Override
    public GFKTracker get() {
        return newInstance(this.contextProvider.get());
    }
}
