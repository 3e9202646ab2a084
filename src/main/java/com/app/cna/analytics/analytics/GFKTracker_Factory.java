/*
 * Dagger factory for GFKTracker that takes its Context from a provider. Callers obtain the factory
 * through create, and each get fetches a Context from that provider and hands it to newInstance,
 * returning a new tracker per call.
 */
package com.app.cna.analytics.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class GFKTracker_Factory implements Factory<GFKTracker> {
    private final Provider<Context> contextProvider;

    private GFKTracker_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GFKTracker_Factory create(Provider<Context> contextProvider) {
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
