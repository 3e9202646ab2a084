/*
 * Dagger factory that builds AdobeTracker objects from an Application supplied by a provider.
 * create wraps the provider once, and each get call reads the provider again and passes the result
 * to newInstance, so every call yields a new tracker.
 */
package com.app.cna.analytics.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

public final class AdobeTracker_Factory implements Factory<AdobeTracker> {
    private final Provider<Application> applicationProvider;

    private AdobeTracker_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static AdobeTracker_Factory create(Provider<Application> applicationProvider) {
        return new AdobeTracker_Factory(applicationProvider);
    }

    public static AdobeTracker newInstance(Application application) {
        return new AdobeTracker(application);
    }

    @Override
    public AdobeTracker get() {
        return newInstance(this.applicationProvider.get());
    }
}
